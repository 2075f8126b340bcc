/*
 * Holds a list of rent types, each pairing an int id with its name.
 */
package com.telvolor.sqdby.model;

import java.util.List;

public class RentBean {

    public String Result;
    public String Message;
    public List<DataBean> Data;

    public static class DataBean {

        public int RentTypeId;
        public String RentTypeName;
    }
}
