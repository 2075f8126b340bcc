/*
 * Wraps a paged product search result: Data pairs Paging counters with a Records list of product
 * entries, all as public fields with no logic.
 */
package com.telvolor.sqdby.model;

import java.util.List;

public class ProductSearchBean {

    public String Result;
    public String Message;
    public DataBean Data;

    public static class DataBean {

        public PagingBean Paging;
        public List<RecordsBean> Records;

        public static class PagingBean {

            public int Pages;
            public int PageSize;
            public int PageIndex;
            public int Total;
        }

        public static class RecordsBean {

            public int ProductId;
            public int MdID;
            public int shopUserID;
            public String ProductName;
            public String ProductCategoryCode;
            public String ProductDesc;
            public String ProductIimages;
            public int ModuleID;
            public int ShowOrder;
            public String EANCode;
            /**
             * Prices and fees are Strings, while stock, sell count and MiniNum are ints.
             */
            public String ProductPrice;
            public String MarketPrice;
            public String DistributionFee;
            public int UserID;
            public int PublishAccounType;
            public int ProductStock;
            public int SellCount;
            public int ProductType;
            public int MiniNum;
            public String BrandName;
            public String SpecificationsName;
            public boolean Isindex;
            public boolean IsTop;
            public boolean IsRecommend;
            public boolean IsHot;
            /**
             * Labels stays null when unset, so check it before iterating.
             */
            public List<String> Labels;
            /**
             * PublishModule is the one field this record adds to the product record layout used in
             * ProductShowCaseBean.
             */
            public int PublishModule;
        }
    }
}
