package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Service search results.
 */
public class ServiceSearchBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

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
