package com.telvolor.sqdby.model;

import java.util.List;

/**
 * List of house viewing orders.
 */
public class HouseOrderListBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

        public static class RecordsBean {

            public int OrderID;
            public int OrderStatusId;
            public String OrderStatusName;
            public String SellerName;
            public String HouseName;
            public String HousePrice;
            public String SpecificationsName;
            public String HouseImages;
            public String Reservationstime;
        }
    }
}
