/*
 * Sends a default-address update to Address/UpdateDefaultAddress as a POST and has the reply
 * parsed into ObjeckBean for a CallbackObserver built over the view from getView().
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class AddressApi extends BasePresenter<ResultCallback> {
    public void updateDefaultAddress(Map<String, Object> params, final int type) {
        // The caller's type value goes into the observer unchanged, alongside the view.
        HttpRequester.postParsedObjects("Address/UpdateDefaultAddress", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }
}
