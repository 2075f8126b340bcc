package com.telvolor.sqdby.model;

import java.util.List;

/**
 * List of second-hand goods orders.
 */
public class AllOrderListBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

        public static class RecordsBean {

            public int OrderId;
            public int OrderStatusId;
            public String OrderStatusName;
            public String SellerName;
            public String OrderAmount;
            public String ShipFee;
            public List<ProductsBean> Products;

            public static class ProductsBean {

                public String ProductName;
                public String ProductPrice;
                public String SpecificationsName;
                public String ThumbnailsUrl;
                public int BuyCount;
            }
        }
    }
}
