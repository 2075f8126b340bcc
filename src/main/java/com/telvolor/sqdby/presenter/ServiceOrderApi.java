/*
 * Handles service orders: listing, reading detail, deleting, confirming, cancelling and filing a
 * return record through ServerOrder and ReturnOrder endpoints. Every call except addReturnRecord
 * is a POST through postParsedObjects; addReturnRecord is a GET through getParsedObjects. The
 * action calls parse replies into ObjeckBean, while the list and detail reads use ServiceOrderBean
 * and ServiceOrderDetailsBean. Each call builds a new CallbackObserver from the view from
 * getView() and the caller's type.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.ServiceOrderBean;
import com.telvolor.sqdby.model.ServiceOrderDetailsBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class ServiceOrderApi extends BasePresenter<ResultCallback> {
    public void loadServiceOrders(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ServerOrder/SelectServiceOrderList", params, ServiceOrderBean.class, new CallbackObserver<>(getView(), type));
    }

    public void deleteServiceOrder(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ServerOrder/DeleteServerOrdersById", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }

    public void confirmServiceOrder(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ServerOrder/ConfirmServerOrdersById", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }

    public void addReturnRecord(Map<String, Object> params, final int type) {
        // The request matches ProductOrderManageApi.addReturnRecord; the two differ only in the
        // params each caller supplies.
        HttpRequester.getParsedObjects("ReturnOrder/AddNewReturnRecord", params, ObjeckBean.class, new CallbackObserver(getView(), type));
    }

    public void cancelServiceOrder(Map<String, Object> params, final int type) {
        // This path reads CancelServiceOrdersById while its siblings use ServerOrdersById; the
        // string must match the server's route exactly.
        HttpRequester.postParsedObjects("ServerOrder/CancelServiceOrdersById", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }

    public void loadServiceOrderDetail(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ServerOrder/SelectServiceOrderById", params, ServiceOrderDetailsBean.class, new CallbackObserver<>(getView(), type));
    }
}
