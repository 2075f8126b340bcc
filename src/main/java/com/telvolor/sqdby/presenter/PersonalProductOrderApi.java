/*
 * Lists product orders, reads one order's detail, and calls ProductOrder/DeliverProductOrdersById.
 * The list and detail reads are POSTs; deliverProductOrder is a GET through getParsedObjects with
 * an ObjeckBean reply. Every call pairs the view from getView() with the caller's type in a new
 * CallbackObserver.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.AllOrderListBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.SecondHandOrderDetailsBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class PersonalProductOrderApi extends BasePresenter<ResultCallback> {
    public void loadProductOrders(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ProductOrder/SelectPersonalProductOrderList", params, AllOrderListBean.class, new CallbackObserver<>(getView(), type));
    }
    
    public void loadProductOrderDetail(Map<String, Object> params, final int type) {
        // ProductOrderManageApi calls this same endpoint but parses the reply into
        // ProductOrderDetailsBean, so any change to the reply's shape affects both beans.
        HttpRequester.postParsedObjects("ProductOrder/SelectProductOrderById", params, SecondHandOrderDetailsBean.class, new CallbackObserver<>(getView(), type));
    }
    
    public void deliverProductOrder(Map<String, Object> params, final int type) {
        HttpRequester.getParsedObjects("ProductOrder/DeliverProductOrdersById", params, ObjeckBean.class, new CallbackObserver(getView(), type));
    }
}
