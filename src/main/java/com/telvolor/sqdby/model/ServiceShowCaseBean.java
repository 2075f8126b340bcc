package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Paged list of services in one category.
 */
public class ServiceShowCaseBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public PagingBean Paging;
        public List<RecordsBean> Records;

        public static class PagingBean {

            public int Pages;
        }

        public static class RecordsBean {

            public int ServiceId;
            public String ServiceName;
            public String ServicePrice;
            public String MarketPrice;
            public String SpecificationsName;
            public String ServiceIimages;
            public List<String> Labels;
        }
    }
}
