package com.telvolor.sqdby.model;

import java.util.List;

/**
 * List of the second-hand products the user has published.
 */
public class MySecondHandMarketBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

        public static class RecordsBean {

            public int ProductId;
            public int ProductState;
            public String ProductName;
            public String ProductIimages;
            public String ProductPrice;
            public String SpecificationsName;
        }
    }
}
