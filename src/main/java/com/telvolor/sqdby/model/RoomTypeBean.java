package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Room types offered when publishing a house.
 */
public class RoomTypeBean {

    public String Result;
    public List<DataBean> Data;

    public static class DataBean {

        public int RoomTypeId;
        public String RoomTypeName;
    }
}
