package com.telvolor.sqdby.model;

import java.util.List;

/**
 * List of the user's service orders.
 */
public class ServiceOrderBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

        public static class RecordsBean {

            public int OrderID;
            public String OrderSN;
            public int OrderStatusId;
            public String OrderStatusName;
            public int ModuleID;
            public String ModuleName;
            public int ServiceId;
            public String SellerName;
            public String ServiceName;
            public String ServicePrice;
            public String SpecificationsName;
            public String ServiceIimages;
            public int SeriveCount;
            public String OrderAmount;
            public String VisitingFee;
        }
    }
}
