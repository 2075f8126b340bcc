package com.telvolor.sqdby.model;

import java.util.List;

/**
 * List of the services the user has published.
 */
public class MyFamilyFosterCareBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

        public static class RecordsBean {

            public int ServiceId;
            public int ServiceState;
            public String ServiceName;
            public String ServicePrice;
            public String SpecificationsName;
            public String ServiceIimages;
        }
    }
}
