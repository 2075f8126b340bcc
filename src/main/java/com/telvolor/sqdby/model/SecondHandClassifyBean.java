package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Second-hand goods categories.
 */
public class SecondHandClassifyBean {

    public String Result;
    public List<DataBean> Data;

    public static class DataBean {

        public String ProductCategoryCode;
        public String ProductCategoryName;
        public String ShortName;
    }
}
