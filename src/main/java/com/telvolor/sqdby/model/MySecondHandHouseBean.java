package com.telvolor.sqdby.model;

import java.util.List;

/**
 * List of the houses the user has published.
 */
public class MySecondHandHouseBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

        public static class RecordsBean {

            public int HouseID;
            public int State;
            public String HouseName;
            public String HouseImages;
            public String Price;
            public String SpecificationsName;
        }
    }
}
