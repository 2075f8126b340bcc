/*
 * Holds a response whose Data carries a pay serial and a pay amount, both as Strings.
 */
package com.telvolor.sqdby.model;

public class ProductOrderIdBean {

    public String Result;
    public String Message;
    public DataBean Data;

    public static class DataBean {

        public String ReturnPaySn;
        public String PayMoney;
    }
}
