package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Product categories of one group.
 */
public class CategoryBean {

    public String Result;
    public List<DataBean> Data;

    public static class DataBean {

        public String ProductCategoryCode;
        public String ProductCategoryName;
    }
}
