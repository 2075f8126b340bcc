package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Detail of one second-hand house, with recommended houses.
 */
public class SecondhandBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public int HouseID;
        public String HouseName;
        public String Price;
        public String SpecificationsName;
        public String RentTypeName;
        public String RoomTypeName;
        public int Floor;
        public int Degree;
        public int HouseOrientation;
        public String FloorSpace;
        public String BuildYear;
        public String HouseDescription;
        public String Phone;
        public List<String> ProductPictures;
        public TJHousesBean TJHouses;

        public static class TJHousesBean {

            public List<RecordsBean> Records;

            public static class RecordsBean {

                public int HouseID;
                public String HouseName;
                public String HouseImages;
                public String Price;
                public String SpecificationsName;
                public List<String> Labels;
            }
        }
    }
}
