package com.telvolor.sqdby.model;

/**
 * Reply to the login request, with the signed-in user's phone and id.
 */
public class LoginBean {

    private String Result;
    private DataBean Data;

    public String getResult() {
        return Result;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int UserID;
        private String RegisterPhone;

        public int getUserID() {
            return UserID;
        }

        public String getRegisterPhone() {
            return RegisterPhone;
        }
    }
}
