/*
 * Keeps a paged result of service records: a Result and Message pair plus a Data payload whose
 * Records list comes with a Paging block of counters. There is no logic; every field is public and
 * read or written directly.
 */
package com.telvolor.sqdby.model;

import java.util.List;

public class PersonalBean {

    public String Result;
    public String Message;
    public DataBean Data;
    public static class DataBean {
        public List<RecordsBean> Records;
        public PagingBean Paging;
        /**
         * Paging is null until assigned, and once present its int counters start at 0.
         */
        public static class PagingBean {
            public int Pages;
            public int PageSize;
            public int PageIndex;
            public int Total;
        }
        public static class RecordsBean {
            public String ServiceCategoryCode;
            public String ServiceName;
            public String ServiceDesc;
            public String ServiceIimages;
            public int ServiceId;
            public int ServiceState;
            public String CreateTime;
            public int MdID;
            public int ModuleID;
            public int shopUserID;
            public int UserID;
            public int ServiceStock;
            public int ServiceType;
            public int PublishAccounType;
            /**
             * MarketPrice, VisitingFee and ServicePrice are Strings, so arithmetic needs parsing
             * first, while ProductPrice below is typed Object.
             */
            public String MarketPrice;
            public String EANCode;
            public String VisitingFee;
            public String ServicePrice;
            public int MiniNum;
            public String Proportionate;
            public String SpecificationsName;
            public boolean IsTop;
            public boolean IsHot;
            public boolean IsRecommend;
            public boolean Isindex;
            public boolean IsCheck;
            public Object ProductPrice;
            public List<String> Labels;
            public int SellCount;
        }
    }
}
