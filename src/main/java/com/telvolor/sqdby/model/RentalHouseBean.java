/*
 * Describes one rental house in detail. Data carries the house fields, a picture list, a list of
 * configuration id and name pairs, and a TJHouses page of further house records with its own
 * paging. All fields are public, and there is no logic.
 */
package com.telvolor.sqdby.model;

import java.util.List;

public class RentalHouseBean {

    public String Result;
    public String Message;
    public DataBean Data;

    public static class DataBean {

        public int HouseID;
        public String Province;
        public String City;
        public String District;
        public int CommunityId;
        public int RentType;
        public String HouseName;
        public String HouseSn;
        public int Housetype;
        public int Moneytype;
        public int Floor;
        public int Degree;
        public int HouseOrientation;
        /**
         * FloorSpace, BuildYear and Price are Strings, while type codes such as RentType and
         * RoomType are ints.
         */
        public String FloorSpace;
        public String BuildYear;
        public String HouseImages;
        public String HouseDescription;
        public String HouseAddress;
        public int MdID;
        public int PublishAccounType;
        public int ShopUserID;
        public String CreateTime;
        public String RentTypeName;
        public int RoomType;
        public String RoomTypeName;
        public int UserId;
        public int State;
        public String Price;
        public String PublisherName;
        public int ModelType;
        public String SpecificationsName;
        public boolean Isindex;
        public boolean IsTop;
        public boolean IsRecommend;
        public boolean IsHot;
        /**
         * TJHouses is null until assigned. When present, it holds a nested page whose records
         * repeat the house fields without the picture, configuration, MDName and Phone fields of
         * this detail.
         */
        public TJHousesBean TJHouses;
        /**
         * Labels is a wildcard List here, so its elements come back as Object and need checking,
         * unlike the String lists in the nested records.
         */
        public List<?> Labels;
        public String MDName;
        public String Phone;
        /**
         * ProductPictures holds picture entries as Strings and stays null when unset.
         */
        public List<String> ProductPictures;
        public List<ConfiguresBean> Configures;

        public static class TJHousesBean {

            public PagingBean Paging;
            public List<RecordsBean> Records;

            public static class PagingBean {

                public int Pages;
                public int PageSize;
                public int PageIndex;
                public int Total;
            }

            public static class RecordsBean {

                public int HouseID;
                public String Province;
                public String City;
                public String District;
                public int CommunityId;
                public int RentType;
                public String HouseName;
                public String HouseSn;
                public int Housetype;
                public int Moneytype;
                public int Floor;
                public int Degree;
                public int HouseOrientation;
                public String FloorSpace;
                public String BuildYear;
                public String HouseImages;
                public String HouseDescription;
                public String HouseAddress;
                public int MdID;
                public int PublishAccounType;
                public int ShopUserID;
                public String CreateTime;
                public String RentTypeName;
                public int RoomType;
                public String RoomTypeName;
                public int UserId;
                public int State;
                public String Price;
                public String PublisherName;
                public int ModelType;
                public String SpecificationsName;
                public boolean Isindex;
                public boolean IsTop;
                public boolean IsRecommend;
                public boolean IsHot;
                public List<String> Labels;
            }
        }

        /**
         * One configuration entry, pairing an int id with its display name.
         */
        public static class ConfiguresBean {

            public int HouseConfigureID;
            public String HouseConfigureName;
        }
    }
}
