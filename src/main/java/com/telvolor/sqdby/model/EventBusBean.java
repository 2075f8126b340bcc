package com.telvolor.sqdby.model;

/**
 * Event posted to the shopping cart pages when the edit toggle changes.
 */
public class EventBusBean {

    public boolean isSelectAll;
}
