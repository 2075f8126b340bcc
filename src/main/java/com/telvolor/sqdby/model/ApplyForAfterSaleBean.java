package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Purchased products for which an after-sale request can be made.
 */
public class ApplyForAfterSaleBean {

    public String Result;
    public List<DataBean> Data;

    public static class DataBean {

        public int OrderId;
        public int ProductId;
        public int BuyCount;
        public String OrderSn;
        public String ProductName;
        public String ThumbnailsUrl;
    }
}
