package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Province, city and county tree used by the address pickers.
 */
public class AreasBean {

    public List<DataBean> Data;

    public static class DataBean {

        public String Name;
        public String AreaCode;
        public List<CitiesBean> Cities;

        public static class CitiesBean {

            public String Name;
            public String AreaCode;
            public List<CountiesBean> Counties;

            public static class CountiesBean {

                public String Name;
                public String AreaCode;
            }
        }
    }
}
