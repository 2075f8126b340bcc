package com.telvolor.sqdby.model;

import java.util.List;

/**
 * House search results.
 */
public class HouseSearchBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

        public static class RecordsBean {

            public int HouseID;
            public String HouseName;
            public String HouseImages;
            public String Price;
            public String SpecificationsName;
            public List<String> Labels;
        }
    }
}
