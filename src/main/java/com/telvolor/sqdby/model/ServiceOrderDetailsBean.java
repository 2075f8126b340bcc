package com.telvolor.sqdby.model;

/**
 * Detail of one of the user's service orders.
 */
public class ServiceOrderDetailsBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public int OrderID;
        public String OrderSN;
        public int ModuleID;
        public String ModuleName;
        public int ServiceId;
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
        public String VisitingFee;
        public String OrderAmount;
        public String SubscribeTime;
        public int PayId;
        public String PayTime;
        public String OrderRemarks;
    }
}
