package com.telvolor.sqdby.model;

/**
 * Generic server reply: a result code, a message and an untyped data value.
 */
public class ObjeckBean {

    private String Result;
    private String Message;
    private Object Data;

    public String getResult() {
        return Result;
    }

    public String getMessage() {
        return Message;
    }

    public Object getData() {
        return Data;
    }
}
