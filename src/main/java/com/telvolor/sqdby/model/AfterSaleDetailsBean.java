package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Detail of one product refund request.
 */
public class AfterSaleDetailsBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public String RefundsOrderSN;
        public String OrderSN;
        public String CreateTime;
        public String PayName;
        public String RefundsAmount;
        public int OrderState;
        public List<ProductsBean> Products;

        public static class ProductsBean {

            public String ThumbnailsUrl;
            public String ProductName;
            public int BuyCount;
        }
    }
}
