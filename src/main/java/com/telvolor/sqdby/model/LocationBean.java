package com.telvolor.sqdby.model;

/**
 * One place found by a nearby search: its title, address text, area name and coordinates.
 */
public class LocationBean {

    public String title;
    public String content;
    public String aoiName;
    public double lat;
    public double lon;

    public LocationBean(String title, String content, String aoiName, double lat, double lon) {
        this.title = title;
        this.content = content;
        this.aoiName = aoiName;
        this.lat = lat;
        this.lon = lon;
    }
}
