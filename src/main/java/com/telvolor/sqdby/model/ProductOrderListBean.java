/*
 * Models a paged list of orders: Data pairs Paging counters with Records, and each record carries
 * its own Products list of line items. All fields are public, with no logic.
 */
package com.telvolor.sqdby.model;

import java.util.List;

public class ProductOrderListBean {

    public String Result;
    public String Message;
    public DataBean Data;

    public static class DataBean {

        public PagingBean Paging;
        public List<RecordsBean> Records;

        /**
         * Paging is null until assigned, and its int counters start at 0.
         */
        public static class PagingBean {

            public int Pages;
            public int PageSize;
            public int PageIndex;
            public int Total;
        }

        public static class RecordsBean {

            public int OrderId;
            public int OrderStatusId;
            public String OrderStatusName;
            public int ModuleID;
            public String ModuleName;
            public int UserId;
            public int SellUserId;
            public String SellerName;
            public int ShopUserId;
            public String OrderSn;
            public String OrderPaySn;
            /**
             * OrderAmount and ShipFee are Strings, while ProductCount is an int.
             */
            public String OrderAmount;
            public int ProductCount;
            public String ShipFee;
            public List<ProductsBean> Products;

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
                /**
                 * OrderSn is typed Object here, unlike the String OrderSn on the enclosing record.
                 */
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
}
