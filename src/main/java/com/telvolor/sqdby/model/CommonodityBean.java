package com.telvolor.sqdby.model;

/**
 * Reply to the shop list query near the chosen location; only the result code is read.
 */
public class CommonodityBean {

    private String Result;

    public String getResult() {
        return Result;
    }
}
