package com.telvolor.sqdby.model;

import java.util.List;

/**
 * List of product return orders.
 */
public class ReturnOrderListBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

        public static class RecordsBean {

            public int ReturnOrderId;
            public String ReturnOrderSn;
            public int ReutenOrderStatusId;
            public String ProuductName;
            public String ThumbnailsUrl;
            public int ProductCount;
        }
    }
}
