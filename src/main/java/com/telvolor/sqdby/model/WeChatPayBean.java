package com.telvolor.sqdby.model;

/**
 * Reply to a WeChat payment request for an order: pay state and the pay parameters.
 */
public class WeChatPayBean {

    public String Result;
    public String Message;
    public DataBean Data;

    public static class DataBean {

        public String PayState;
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
