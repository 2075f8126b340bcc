/*
 * Carries a response of Result, Message and a Data payload holding one Code string, all private
 * behind plain getters and setters that store and return references without checks.
 */
package com.telvolor.sqdby.model;

public class RegisterBean {

    private String Result;
    private String Message;
    private DataBean Data;

    public String getResult() {
        return Result;
    }

    public void setResult(String value) {
        this.Result = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean value) {
        this.Data = value;
    }

    /**
     * getCode returns null until setCode is called.
     */
    public static class DataBean {

        private String Code;

        public String getCode() {
            return Code;
        }

        public void setCode(String value) {
            this.Code = value;
        }
    }
}
