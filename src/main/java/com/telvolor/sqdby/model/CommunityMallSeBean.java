package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Community mall home page: banner ads and one product section per category.
 */
public class CommunityMallSeBean {

    public String Result;
    public DataMall Data;

    public static class DataMall {

        public int ResultTotalCount;
        public List<AdListBean> AdList;
        public HomeInBean FruitsVegetables;
        public HomeInBean Merchandise;
        public HomeInBean PetTrade;
        public HomeInBean PetProducts;
        public HomeInBean EduTools;
        public HomeInBean ComBook;
        public HomeInBean ComPharmacy;
        public HomeInBean RenEduTools;
        public HomeInBean RenBook;
        public HomeInBean MedInstruments;

        public static class AdListBean {

            private String AdImage;

            public String getAdImage() {
                return AdImage;
            }
        }

        public static class HomeInBean {

            public String ProductCategoryCode;
            public String ProductCategoryName;
            public ProductListBean productList;

            public static class ProductListBean {

                public List<RecordsBean> Records;

                public static class RecordsBean {

                    public int ProductId;
                    public String ProductName;
                    public String ProductPrice;
                    public String DepositPrice;
                    public double RenttPrice;
                    public String SpecificationsName;
                    public String ProductIimages;
                    public String LeaseProductImages;
                }
            }
        }
    }
}
