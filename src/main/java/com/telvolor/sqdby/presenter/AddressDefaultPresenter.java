/*
 * Wraps three address requests for a ResultCallback view: each method hands the caller's map to
 * HttpRequester.postParsedObjects along with an endpoint path and a model class. A new
 * CallbackObserver, built from the current view and the caller's taskType, receives each reply.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.PositioningBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class AddressDefaultPresenter extends BasePresenter<ResultCallback> {
    //TODO address集合
    public void addressList(Map<String, Object> map, int taskType) {
        // The list reply is typed as PositioningBean, while the two update calls below both use
        // ObjeckBean.
        HttpRequester.postParsedObjects("Address/AddressList", map, PositioningBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //TODO 修改默认地址
    public void updateDefaultAddress(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("Address/UpdateDefaultAddress", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //TODO 修改购物车默认地址
    public void updateShopCartDefaultAddress(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("Address/UpdateShopCartDefaultAddress", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

}
