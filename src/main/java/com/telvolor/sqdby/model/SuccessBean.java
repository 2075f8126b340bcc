package com.telvolor.sqdby.model;

/**
 * Reply to the registration request.
 */
public class SuccessBean {

    private String Result;
    private String Message;

    public String getResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }
}
