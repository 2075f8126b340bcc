package com.telvolor.sqdby.model;

/**
 * The user's default delivery address.
 */
public class UserDefaultAddressBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public int UserAddressId;
        public String ReceiverName;
        public String MobilePhone;
        public String DetailAddress;
    }
}
