/*
 * Holds one return order's details under Data, with order, product, payment and settlement fields
 * and no logic.
 */
package com.telvolor.sqdby.model;

public class ReturnDetailsBean {

    public String Result;
    public String Message;
    public DataBean Data;

    public static class DataBean {

        public int ReturnOrderId;
        public String ReturnOrderSn;
        public int ReutenOrderStatusId;
        /**
         * OrderPrice and ProductPrice are Strings, while ProductCount is an int.
         */
        public String OrderPrice;
        public String ProductPrice;
        public int ProductCount;
        public String CreateTime;
        /**
         * PayStatus is a boolean here, so it holds only true or false rather than a numeric status
         * code.
         */
        public boolean PayStatus;
        public String PayTime;
        public int ProductId;
        public String ProuductName;
        public int UserId;
        public String SpecificationsName;
        public String ThumbnailsUrl;
        public int ShopUserId;
        public int SellUserId;
        public String OrderSn;
        public String ShopConfirmTime;
        public String PingtaiConfirmTime;
        public int ModuleID;
        public int MdID;
        public int PayId;
        public String PayName;
        public int SettlementState;
    }
}
