/*
 * Groups four address and area requests behind one presenter. Each method builds a
 * CallbackObserver from getView() and the caller's taskType, so replies are handed to the view
 * that is attached when the call is made.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.AddressDetailsBean;
import com.telvolor.sqdby.model.AreasBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class AddressPresenter extends BasePresenter<ResultCallback> {

    //TODO 新增地址
    public void addNewAddress(Map<String, Object> map, int taskType) {
        // Unlike the other methods here, this one goes through getParsedObjects instead of a post
        // helper.
        HttpRequester.getParsedObjects("Address/AddNewAddress", map, ObjeckBean.class, new CallbackObserver(getView(), taskType));
    }

    //    TODO 城市地址
    public void selectAreas(Map<String, String> map, int taskType) {
        // Takes Map<String, String> and calls postParsed, unlike the Map<String, Object> methods
        // that call postParsedObjects. Every value the caller puts in the map must therefore
        // already be a string.
        HttpRequester.postParsed("Location/SelectAreas", map, AreasBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 删除地址
    public void deleteAddress(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("Address/DeleteAddress", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 查询地址信息
    public void selectAddressById(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("Address/SelectAddressById", map, AddressDetailsBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

}
