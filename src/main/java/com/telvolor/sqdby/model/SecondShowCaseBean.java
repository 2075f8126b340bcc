package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Paged list of second-hand products in one category.
 */
public class SecondShowCaseBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public PagingBean Paging;
        public List<RecordsBean> Records;

        public static class PagingBean {

            public int Pages;
        }

        public static class RecordsBean {

            public int ProductId;
            public String ProductName;
            public String ProductPrice;
            public String MarketPrice;
            public String SpecificationsName;
            public String ProductIimages;
            public List<String> Labels;
        }
    }
}
