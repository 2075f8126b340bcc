package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Detail of one service, with recommended services.
 */
public class ServiceDetailsBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public int ServiceId;
        public String ServiceName;
        public String ServicePrice;
        public String MarketPrice;
        public String SpecificationsName;
        public String ServiceDesc;
        public String ServiceIimages;
        public List<String> ServicePictures;
        public int ServiceStock;
        public String SellerName;
        public int PublishAccounType;
        public TJServiceListBean TJServiceList;

        public static class TJServiceListBean {

            public List<RecordsBean> Records;

            public static class RecordsBean {

                public int ServiceId;
                public String ServiceName;
                public String ServicePrice;
                public String MarketPrice;
                public String SpecificationsName;
                public String ServiceIimages;
                public List<String> Labels;
            }
        }
    }
}
