package com.telvolor.sqdby.model;

/**
 * Detail of one house viewing order.
 */
public class HouseOrderDetailBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public String OrderSN;
        public String CreateTime;
        public String Reservationstime;
        public String SellerName;
        public String HouseName;
        public String HouseImages;
        public String HousePrice;
        public String SpecificationsName;
    }
}
