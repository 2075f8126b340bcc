package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Specification choices offered when publishing an item.
 */
public class SelectSpecificationsBean {

    public String Result;
    public List<DataBean> Data;

    public static class DataBean {

        public int SpecificationsID;
        public String SpecificationsName;
    }
}
