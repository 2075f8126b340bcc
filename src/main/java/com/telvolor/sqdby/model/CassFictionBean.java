package com.telvolor.sqdby.model;

/**
 * One entry of the fixed category grid: name, description, icon and where a tap leads.
 */
public class CassFictionBean {

    public String ClassifiedName;
    public String ClassifiedDescription;
    public int ClassifiedImage;
    public int ClassifiedCode;
    public String ClassifiedType;
}
