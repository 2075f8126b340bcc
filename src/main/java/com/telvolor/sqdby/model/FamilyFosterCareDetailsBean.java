package com.telvolor.sqdby.model;

/**
 * Detail of one order placed for a service the user published.
 */
public class FamilyFosterCareDetailsBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public String ReceiverName;
        public String MobilePhone;
        public String UserAddress;
        public String SellerName;
        public String ServiceName;
        public String ServiceIimages;
        public String ServicePrice;
        public String SpecificationsName;
        public String ServerTime;
        public int ServerMode;
        public String OrderAmount;
        public String VisitingFee;
        public String OrderSN;
        public String SubscribeTime;
        public int PayId;
        public String PayTime;
        public String OrderRemarks;
    }
}
