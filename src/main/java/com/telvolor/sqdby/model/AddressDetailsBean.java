package com.telvolor.sqdby.model;

/**
 * One saved delivery address.
 */
public class AddressDetailsBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public String ProvinceName;
        public String CityName;
        public String CountyName;
        public String ShortAddress;
        public String DetailAddress;
        public String ReceiverName;
        public String MobilePhone;
        public String Province;
        public String City;
        public String County;
        public double Lat;
        public double Lng;
    }
}
