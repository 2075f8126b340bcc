/*
 * Stores the options and current choices for a three-level picker: a first-level array, second-
 * and third-level arrays looked up by key, code lists and maps, the chosen text for each level, a
 * title and a height. getCurrData serves the options for a level. setInitSelectText or the single
 * setters record choices, clearSelectText drops the choices below a level that changed, and
 * getSelectText joins what remains.
 */
package com.telvolor.sqdby.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PickerDataBean {

    /**
     * Null until setFirstData runs, so getCurrData(1, ...) returns null before then.
     */
    private  String[] mFirstData;
    private Map<String, String[]> mSecondData = new HashMap<>();
    private Map<String, String[]> mThirdData = new HashMap<>();
    private ArrayList<String> mProvinceCode;
    private Map<String, String[]> mCitesCodeMap = new HashMap<>();
    private Map<String, String[]> mDistrictCodeMap= new HashMap<>();
    private String firstText = "";
    private String secondText = "";
    private String thirdText = "";

    private String pickerTitleName = "";
    private int height = 0;
    public PickerDataBean() {
    }

    public ArrayList<String> getProvinceCode() {
        return mProvinceCode;
    }

    public void setProvinceCode(ArrayList<String> mProvinceCode) {
       this. mProvinceCode = mProvinceCode;
    }


    public Map<String, String[]> getCitesDataMap() {
        return mCitesCodeMap;
    }

    public void setCitesCodeMap(Map<String, String[]> mCitesCodeMap) {
        this.mCitesCodeMap = mCitesCodeMap;
    }

    public Map<String, String[]> getDistrictCodeMap() {
        return mDistrictCodeMap;
    }

    public void setDistrictCodeMap(Map<String, String[]> mDistrictCodeMap) {
        this.mDistrictCodeMap = mDistrictCodeMap;
    }

    /**
     * Levels 2 and 3 return the array mapped to key, or null when the key is absent. Any level
     * outside 1 to 3 returns an empty array, not null. A null second or third map makes the lookup
     * throw.
     */
    public String[] getCurrData(int currPosition,String key){
        String[] data = new String[0];

        switch (currPosition){
            case 1:
                data = mFirstData;
                break;
            case 2:
                data =mSecondData.get(key);
                break;
            case 3:
                data = mThirdData.get(key);
                break;
        }
        return data;
    }


    public void setInitSelectText(String firstSelect,String secondSelect,String thirdSelect){
        firstText = firstSelect;
        secondText = secondSelect;
        thirdText = thirdSelect;
    }

    /**
     * Position 1 clears levels two and three, position 2 clears level three, and any other value
     * changes nothing. With "A", "B" and "C" set, clearSelectText(1) leaves getSelectText()
     * returning "A".
     */
    public void clearSelectText(int position){
        Log.i("--","index:"+position);
        switch (position){
            case 1:
                secondText = "";
                thirdText = "";
                break;
            case 2:
                thirdText = "";
                break;
        }

    }

    /**
     * Joins the three texts with no separator, and empty levels add nothing, so "A", "B" and ""
     * give "AB".
     */
    public String getSelectText() {
        String selectText = firstText+secondText+thirdText;
        return selectText;
    }

    public String getPickerTitleName() {
        return pickerTitleName;
    }

    public void setPickerTitleName(String pickerTitleName) {
        this.pickerTitleName = pickerTitleName;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFirstData(String[] firstData) {
        mFirstData = firstData;
    }

    public Map<String, String[]> getSecondData() {
        return mSecondData;
    }

    public void setSecondData(Map<String, String[]> secondData) {
        mSecondData = secondData;
    }

    public void setThirdData(Map<String, String[]> thirdData) {
        mThirdData = thirdData;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
    }

    public String getThirdText() {
        return thirdText;
    }

    public void setThirdText(String thirdText) {
        this.thirdText = thirdText;
    }
}
