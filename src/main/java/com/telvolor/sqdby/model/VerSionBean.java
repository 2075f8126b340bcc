package com.telvolor.sqdby.model;

/**
 * Reply to the version query: the latest app version and where to download it.
 */
public class VerSionBean {

    public String Result;
    public String Message;
    public DataBean Data;

    public static class DataBean {

        public String VersionsName;
        public int VersionsCode;
        public String Url;
    }
}
