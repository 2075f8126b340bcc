/*
 * Supports creating a service order: it reads the service from Service/SelectService, reads the
 * default address, and submits through ServerOrder/AddServiceOrder. The two reads are POSTs; the
 * submission is a GET whose reply is parsed into ProductOrderIdBean.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ProductOrderIdBean;
import com.telvolor.sqdby.model.ServiceDetailsBean;
import com.telvolor.sqdby.model.UserDefaultAddressBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class ServiceOrderCreateApi extends BasePresenter<ResultCallback> {
    public void loadDefaultAddress(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("Address/SelectDefaultAddress", params, UserDefaultAddressBean.class, new CallbackObserver<>(getView(), type));
    }

    public void addServiceOrder(Map<String, Object> params, final int type) {
        // Reuses ProductOrderIdBean, the reply type of the product and second-hand order calls in
        // CheckoutApi.
        HttpRequester.getParsedObjects("ServerOrder/AddServiceOrder", params, ProductOrderIdBean.class, new CallbackObserver(getView(), type));
    }

    public void loadServiceDetail(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("Service/SelectService", params, ServiceDetailsBean.class, new CallbackObserver<>(getView(), type));
    }
}
