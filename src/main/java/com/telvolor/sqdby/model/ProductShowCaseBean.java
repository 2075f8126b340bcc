/*
 * Represents a paged list of showcase products, where Data pairs Paging counters with Records. The
 * record type adds a toString that prints every field in declaration order, and that is the only
 * behaviour in the file.
 */
package com.telvolor.sqdby.model;

import java.util.List;

public class ProductShowCaseBean {

    public String Result;
    public String Message;
    public DataBean Data;

    public static class DataBean {

        public PagingBean Paging;
        public List<RecordsBean> Records;

        /**
         * Paging is null until assigned, and once present its counters start at 0.
         */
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
             * Labels is the only collection field, and toString prints it through List.toString,
             * for example [a, b].
             */
            public List<String> Labels;

            /**
             * String fields are wrapped in single quotes, while numbers and booleans are not. With
             * ProductId 5 and ProductName "Tea", the output begins RecordsBean{ProductId=5,
             * MdID=0, shopUserID=0, ProductName='Tea' and ends with }. A null String shows as
             * 'null', and a null Labels shows as null without quotes.
             */
            @Override
            public String toString() {
                return "RecordsBean{" +
                        "ProductId=" + ProductId +
                        ", MdID=" + MdID +
                        ", shopUserID=" + shopUserID +
                        ", ProductName='" + ProductName + '\'' +
                        ", ProductCategoryCode='" + ProductCategoryCode + '\'' +
                        ", ProductDesc='" + ProductDesc + '\'' +
                        ", ProductIimages='" + ProductIimages + '\'' +
                        ", ModuleID=" + ModuleID +
                        ", ShowOrder=" + ShowOrder +
                        ", EANCode='" + EANCode + '\'' +
                        ", ProductPrice='" + ProductPrice + '\'' +
                        ", MarketPrice='" + MarketPrice + '\'' +
                        ", DistributionFee='" + DistributionFee + '\'' +
                        ", UserID=" + UserID +
                        ", PublishAccounType=" + PublishAccounType +
                        ", ProductStock=" + ProductStock +
                        ", SellCount=" + SellCount +
                        ", ProductType=" + ProductType +
                        ", MiniNum=" + MiniNum +
                        ", BrandName='" + BrandName + '\'' +
                        ", SpecificationsName='" + SpecificationsName + '\'' +
                        ", Isindex=" + Isindex +
                        ", IsTop=" + IsTop +
                        ", IsRecommend=" + IsRecommend +
                        ", IsHot=" + IsHot +
                        ", Labels=" + Labels +
                        '}';
            }
        }
    }
}
