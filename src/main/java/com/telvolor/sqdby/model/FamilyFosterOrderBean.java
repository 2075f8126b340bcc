package com.telvolor.sqdby.model;

import java.util.List;

/**
 * List of orders placed for the user's own published services.
 */
public class FamilyFosterOrderBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

        public static class RecordsBean {

            public int OrderID;
            public int OrderStatusId;
            public String OrderStatusName;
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
