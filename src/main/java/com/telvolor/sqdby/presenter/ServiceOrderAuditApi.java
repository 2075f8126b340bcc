/*
 * Sends two actions on service orders, ServerOrder/CloseServerOrdersById and
 * ServerOrder/AuditServerOrdersById. Both are POSTs whose replies are parsed into ObjeckBean and
 * handed to a CallbackObserver over the view from getView().
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class ServiceOrderAuditApi extends BasePresenter<ResultCallback> {
    public void closeServiceOrder(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ServerOrder/CloseServerOrdersById", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }

    public void auditServiceOrder(Map<String, Object> params, final int type) {
        // Any audit outcome fields must already be in params; nothing is added here.
        HttpRequester.postParsedObjects("ServerOrder/AuditServerOrdersById", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }
}
