package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Detail of one second-hand goods order.
 */
public class SecondHandOrderDetailsBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public int OrderStatusId;
        public int PayId;
        public String ReceiverName;
        public String MobilePhone;
        public String UserAddress;
        public String SellerName;
        public String ProductAmount;
        public String CouponMoney;
        public String ShipFee;
        public String OrderAmount;
        public String Paysn;
        public String CreateTime;
        public String PayTime;
        public String OrderRemarks;
        public String ShippingName;
        public String ShipSn;
        public List<ProductsBean> Products;

        public static class ProductsBean {

            public String ProductName;
            public String ThumbnailsUrl;
            public String ProductPrice;
            public String SpecificationsName;
        }
    }
}
