package com.telvolor.sqdby.model;

/**
 * Whether the user has passed identity verification (Data 1) or not (Data 0).
 */
public class VerifiedBean {

    public String Result;
    public int Data;
}
