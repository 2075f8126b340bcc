package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Community service home page: banner ads and one service section per category.
 */
public class CommunityServiceBean {

    public DataBean Data;

    public static class DataBean {

        public int ResultTotalCount;
        public List<AdListBean> AdList;
        public ServiceInBean SisterInLaw;
        public ServiceInBean HouseCleaning;
        public ServiceInBean Laundry;
        public ServiceInBean OnSiteRepair;
        public ServiceInBean OnSiteInstall;
        public ServiceInBean ConvenientStorage;
        public ServiceInBean RenHouse;
        public ServiceInBean SecondHandHouse;
        public ServiceInBean PetFoster;
        public ServiceInBean PetBeauty;
        public ServiceInBean PetTreatment;
        public ServiceInBean FamFoster;

        public static class AdListBean {

            public String AdImage;
        }

        public static class ServiceInBean {

            public String ProductCategoryCode;
            public String ProductCategoryName;
            public ServiceListBean ServiceList;
            public ServiceListBean Houses;

            public static class ServiceListBean {

                public List<RecordsBean> Records;

                public static class RecordsBean {

                    public int ModelType;
                    public int ServiceId;
                    public String ServiceName;
                    public String ServicePrice;
                    public String ServiceIimages;
                    public int HouseID;
                    public String HouseName;
                    public String HouseImages;
                    public String Price;
                    public String ProductPrice;
                    public String SpecificationsName;
                }
            }
        }
    }
}
