/*
 * Models a paged list of rental house records: Data pairs Paging counters with Records, all as
 * public fields without logic.
 */
package com.telvolor.sqdby.model;

import java.util.List;

public class RantalBean {

    public String Result;
    public String Message;
    public DataBean Data;

    public static class DataBean {
        public PagingBean Paging;
        public List<RecordsBean> Records;
        /**
         * Paging is null until assigned, and its counters default to 0.
         */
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
            /**
             * RentType, Housetype, Moneytype, RoomType, State and ModelType are int codes, some of
             * them paired with a name String, such as RentTypeName beside RentType.
             */
            public int RentType;
            public String HouseName;
            public String HouseSn;
            public int Housetype;
            public int Moneytype;
            public int Floor;
            public int Degree;
            public int HouseOrientation;
            /**
             * FloorSpace, BuildYear and Price are Strings, so numeric use needs parsing.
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
            public List<String> Labels;
        }
    }
}
