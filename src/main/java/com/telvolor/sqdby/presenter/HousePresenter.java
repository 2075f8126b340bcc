/*
 * Issues rental and second-hand house requests, plus a default-address lookup, for a
 * ResultCallback view. Most methods only pass their map and taskType through. selectRoomTypes is
 * the one that reads taskType itself, using it to choose between two endpoints and two model
 * classes. addHouseOrder is the one call made through getParsedObjects.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.RantalBean;
import com.telvolor.sqdby.model.RentBean;
import com.telvolor.sqdby.model.RentalHouseBean;
import com.telvolor.sqdby.model.RoomTypeBean;
import com.telvolor.sqdby.model.UserDefaultAddressBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

/**
 * Describe:出租房与二手房
 */
public class HousePresenter extends BasePresenter<ResultCallback> {
    //TODO 待租房列表
    public void selectRentHouseList(Map<String, Object> map, int taskType) {
        // Both list calls type their reply as RantalBean; only the endpoint path differs between
        // them.
        HttpRequester.postParsedObjects("House/SelectRentHouseList", map, RantalBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 二手房列表
    public void selectHouseList(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("House/SelectHouseList", map, RantalBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 预约看房
    public void addHouseOrder(Map<String, Object> map, int taskType) {
        HttpRequester.getParsedObjects("HouseOrder/AddHouseOrder", map, ObjeckBean.class,
                new CallbackObserver(getView(), taskType));
    }

    //    TODO 出租房或二手房详情
    public void selectHouse(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("House/SelectHouse", map, RentalHouseBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 默认地址
    public void selectDefaultAddress(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("Address/SelectDefaultAddress", map, UserDefaultAddressBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //TODO 房屋列表
    public void selectRoomTypes(Map<String, Object> map, int taskType) {
        // taskType doubles as a selector. A value of 3 sends House/SelectRentTypes typed as
        // RentBean, and any other value, for example 1, sends House/SelectRoomTypes typed as
        // RoomTypeBean. In both cases the same taskType is forwarded to the observer, so a caller
        // must pass exactly 3 to get rent types.
        if (taskType == 3) {
            HttpRequester.postParsedObjects("House/SelectRentTypes", map, RentBean.class,
                    new CallbackObserver<>(getView(), taskType));
        } else {
            HttpRequester.postParsedObjects("House/SelectRoomTypes", map, RoomTypeBean.class,
                    new CallbackObserver<>(getView(), taskType));
        }


    }

}
