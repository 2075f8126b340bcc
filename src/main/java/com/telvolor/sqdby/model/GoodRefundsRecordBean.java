package com.telvolor.sqdby.model;

import java.util.List;

/**
 * List of product refund requests.
 */
public class GoodRefundsRecordBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

        public static class RecordsBean {

            public int RecordId;
            public int OrderId;
            public String RefundsOrderSN;
            public int OrderState;
            public List<ProductsBean> Products;

            public static class ProductsBean {

                public String ThumbnailsUrl;
                public String ProductName;
                public int BuyCount;
            }
        }
    }
}
