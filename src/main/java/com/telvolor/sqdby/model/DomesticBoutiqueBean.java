package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Boutique home page: banner ads and one product section per category.
 */
public class DomesticBoutiqueBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public int ResultTotalCount;
        public List<AdListBean> AdList;
        public BoutiqueBean PetTrade;
        public BoutiqueBean PetProducts;
        public BoutiqueBean SecondHandGoods;
        public BoutiqueBean MedInstruments;
        public BoutiqueBean EduTools;
        public BoutiqueBean ComBook;

        public static class AdListBean {

            public String AdImage;
        }

        public static class BoutiqueBean {

            public String ProductCategoryCode;
            public String ProductCategoryName;
            public ProductListBean productList;

            public static class ProductListBean {

                public List<RecordsBean> Records;

                public static class RecordsBean {

                    public int ProductId;
                    public String ProductName;
                    public String ProductPrice;
                    public String SpecificationsName;
                    public String ProductIimages;
                }
            }
        }
    }
}
