package com.telvolor.sqdby.model;

/**
 * The signed-in user's profile.
 */
public class UserInfoBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public String HeadPortrait;
        public String NickName;
        public boolean Sex;
        public String QQ;
        public String Email;
        public String Userqm;
    }
}
