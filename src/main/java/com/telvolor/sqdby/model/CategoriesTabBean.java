package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Product category list used to build the category tabs.
 */
public class CategoriesTabBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String ProductCategoryCode;
        private String ProductCategoryName;

        public String getProductCategoryCode() {
            return ProductCategoryCode;
        }

        public String getProductCategoryName() {
            return ProductCategoryName;
        }
    }
}
