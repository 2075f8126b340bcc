package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Reply to the shop list query near the chosen location: the result code and the page of shops
 * found there, nearest first, each read as an address row (UserAddressId, Lat, Lng).
 */
public class CommonodityBean {

    private String Result;
    private Page Data;

    public String getResult() {
        return Result;
    }

    /** The shops of this page, or null when the reply has none. */
    public List<PositioningBean.UserData> getData() {
        return Data == null ? null : Data.Records;
    }

    private static class Page {
        private List<PositioningBean.UserData> Records;
    }
}
