/*
 * Represents one order's details: a Result and Message pair and a Data payload with order,
 * payment, shipping and buyer fields, plus a Products list of the order's line items. All fields
 * are public, and there is no logic.
 */
package com.telvolor.sqdby.model;

import java.util.List;

public class ProductOrderDetailsBean {

    public String Result;
    public String Message;
    public DataBean Data;

    public static class DataBean {

        public int OrderId;
        public int OrderStatusId;
        public String OrderStatusName;
        public int ModuleID;
        public String ModuleName;
        public int MdID;
        public int OrderSource;
        public String OrderSn;
        public String ReceiverName;
        public String UserAddress;
        /**
         * OrderAmount, ProductAmount, ShipFee, PayFee and CouponMoney are Strings, so totals must
         * be parsed before arithmetic, while counts such as ProductCount are ints.
         */
        public String OrderAmount;
        public int SellUserId;
        public String SellerName;
        public int ShopUserId;
        public String ProductAmount;
        public int ProductCount;
        public String ShipFee;
        public String OrderRemarks;
        public String BuyerRemark;
        public String OrderPaySn;
        public int PayId;
        public String PayName;
        public int ShippingId;
        public String ShippingName;
        /**
         * ShippingStatus, PayStatus and DeliveryMode are plain int codes, and nothing in this
         * class restricts their range.
         */
        public int ShippingStatus;
        public boolean IsDelivery;
        public int DeliveryMode;
        public String CreateTime;
        public int UserId;
        public String MobilePhone;
        public String RealName;
        public String PayTime;
        public String PayFee;
        public int PayStatus;
        public String ShippingTime;
        public String Paysn;
        public String ReceiveTime;
        public String ConfirmTime;
        public String ShipSn;
        public String ShipFriendName;
        public String ShipFriendPhone;
        public String FullCut;
        public String CouponMoney;
        public String ReduceFreeShipping;
        public String BestTime;
        public int UserAddressId;
        public int PayMode;
        public String Paycreditmoney;
        public int Paycreditcount;
        public List<ProductsBean> Products;

        /**
         * Each line item repeats OrderId as its own field, while its OrderSn is typed Object
         * rather than String.
         */
        public static class ProductsBean {

            public int OrderProductId;
            public int ProductId;
            public String ProductName;
            public String ThumbnailsUrl;
            public String ProductPrice;
            public String SpecificationsName;
            public int BuyCount;
            public int OrderId;
            public int SaleType;
            public Object OrderSn;
            public int PayCredits;
            public String CreateTime;
            public boolean IsReview;
            public boolean IsForSale;
            public int SendCount;
            public int RetractableCount;
        }
    }
}
