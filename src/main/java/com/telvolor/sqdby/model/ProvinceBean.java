/*
 * Holds a list of areas, each with a code, a name and a Cities value typed Object.
 */
package com.telvolor.sqdby.model;

import java.util.List;

public class ProvinceBean {

    public String Result;
    public String Message;
    public List<DataBean> Data;

    public static class DataBean {

        public String AreaCode;
        public String Name;
        public Object Cities;
    }
}
