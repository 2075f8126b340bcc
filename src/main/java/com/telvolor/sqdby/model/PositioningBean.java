/*
 * Carries a response of Result, Message and a list of UserData address entries, each with
 * receiver, region, contact and coordinate fields behind getters and setters. The accessors only
 * store and return references, with no checks or copying, so the list passed to setData is the
 * same list that getData returns later.
 */
package com.telvolor.sqdby.model;

import java.util.List;

public class PositioningBean {

    /**
     * These fields are protected rather than private, so subclasses and classes in this package
     * can reach them without the accessors.
     */
    protected String Result;
    protected String Message;
    protected List<UserData> Data;

    public String getResult() {
        return Result;
    }

    public void setResult(String value) {
        this.Result = value;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    /**
     * Returns null until setData is called, and changes made through the returned list show in
     * this object.
     */
    public List<UserData> getData() {
        return Data;
    }

    public void setData(List<UserData> value) {
        this.Data = value;
    }

    /**
     * One address entry; every field keeps its Java default (0, false or null) until its setter
     * runs.
     */
    public static class UserData {

        private int UserAddressId;
        private int UserID;
        private String ReceiverName;
        /**
         * Read through isIsDefault, which puts the "is" prefix before the field name as it stands.
         */
        private boolean IsDefault;
        private String Province;
        private String City;
        private String County;
        private String PostCode;
        private String MobilePhone;
        private String Phone;
        private String RealName;
        private String DetailAddress;
        private String ShortAddress;
        /**
         * IsDeleted is an int, not a boolean, so callers compare it as a number.
         */
        private int IsDeleted;
        /**
         * Lat and Lng are Strings, so code that needs numbers must parse them and handle null or
         * non-numeric text.
         */
        private String Lat;
        private String Lng;
        private String Email;
        /**
         * flag is the only field named in lower case, and getFlag and setFlag follow the same
         * plain pattern as the rest.
         */
        private int flag;
        /**
         * Sign and Ts are typed Object, so their runtime type must be checked before any cast.
         */
        private Object Sign;
        private Object Ts;

        public int getUserAddressId() {
            return UserAddressId;
        }

        public void setUserAddressId(int value) {
            this.UserAddressId = value;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int value) {
            this.UserID = value;
        }

        public String getReceiverName() {
            return ReceiverName;
        }

        public void setReceiverName(String value) {
            this.ReceiverName = value;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean value) {
            this.IsDefault = value;
        }

        public String getProvince() {
            return Province;
        }

        public void setProvince(String value) {
            this.Province = value;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String value) {
            this.City = value;
        }

        public String getCounty() {
            return County;
        }

        public void setCounty(String value) {
            this.County = value;
        }

        public String getPostCode() {
            return PostCode;
        }

        public void setPostCode(String value) {
            this.PostCode = value;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String value) {
            this.MobilePhone = value;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String value) {
            this.Phone = value;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String value) {
            this.RealName = value;
        }

        public String getDetailAddress() {
            return DetailAddress;
        }

        public void setDetailAddress(String value) {
            this.DetailAddress = value;
        }

        public String getShortAddress() {
            return ShortAddress;
        }

        public void setShortAddress(String value) {
            this.ShortAddress = value;
        }

        public int getIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(int value) {
            this.IsDeleted = value;
        }

        public String getLat() {
            return Lat;
        }

        public void setLat(String value) {
            this.Lat = value;
        }

        public String getLng() {
            return Lng;
        }

        public void setLng(String value) {
            this.Lng = value;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String value) {
            this.Email = value;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public Object getSign() {
            return Sign;
        }

        public void setSign(Object value) {
            this.Sign = value;
        }

        public Object getTs() {
            return Ts;
        }

        public void setTs(Object value) {
            this.Ts = value;
        }
    }
}
