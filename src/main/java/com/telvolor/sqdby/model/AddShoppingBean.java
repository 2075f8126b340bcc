package com.telvolor.sqdby.model;

/**
 * Reply to adding a product to the shopping cart.
 */
public class AddShoppingBean {

    public String Result;
    public String Message;
}
