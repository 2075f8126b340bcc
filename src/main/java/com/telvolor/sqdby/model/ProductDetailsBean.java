/*
 * Describes a product detail response that can travel in an Android Parcel, though only Result and
 * Message cross it. The Data payload, with its product fields, picture and label lists and a paged
 * TJProductList of records, is never parceled. The only constructor takes a Parcel, and CREATOR
 * calls it to rebuild instances.
 */
package com.telvolor.sqdby.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductDetailsBean implements Parcelable {
    public String Result;
    public String Message;
    public DataBean Data;

    /**
     * Reads in the same order writeToParcel writes, Result then Message. Changing one order
     * without the other swaps the two values, and Data stays null.
     */
    protected ProductDetailsBean(Parcel in) {
        Result = in.readString();
        Message = in.readString();
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Data is not written, so an object passed through a Parcel arrives with Data null and must be
     * refilled on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Result);
        dest.writeString(Message);
    }

    /**
     * Android uses this static field to rebuild objects. newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<ProductDetailsBean> CREATOR = new Creator<ProductDetailsBean>() {
        @Override
        public ProductDetailsBean createFromParcel(Parcel in) {
            return new ProductDetailsBean(in);
        }

        @Override
        public ProductDetailsBean[] newArray(int size) {
            return new ProductDetailsBean[size];
        }
    };

    public static class DataBean {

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
        public List<String> ProductPictures;
        public List<String> Labels;
        public String OneCode;
        public String SellerName;
        public String SellerPhone;
        public TJProductListBean TJProductList;

        /**
         * A page of product records attached to the detail, with the same Pages, PageSize,
         * PageIndex and Total counters used by the other paged types here.
         */
        public static class TJProductListBean {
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
                public List<String> Labels;
            }
        }
    }
}
