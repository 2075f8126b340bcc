/*
 * Drives actions on product orders: listing, cancelling, reminding, confirming, deleting, reading
 * details and filing a return record. Every method except addReturnRecord is a POST through
 * postParsedObjects; addReturnRecord is a GET through getParsedObjects. The action calls parse
 * replies into ObjeckBean, while the list and detail reads use ProductOrderListBean and
 * ProductOrderDetailsBean. Each method builds a new CallbackObserver from the view from getView()
 * and the caller's type.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.ProductOrderDetailsBean;
import com.telvolor.sqdby.model.ProductOrderListBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class ProductOrderManageApi extends BasePresenter<ResultCallback> {
    /**
     * This class adds no keys of its own; every request field comes from the caller's map.
     */
    public void loadProductOrderList(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ProductOrder/SelectProductOrderList", params, ProductOrderListBean.class, new CallbackObserver<>(getView(), type));
    }

    public void cancelProductOrder(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ProductOrder/CancelProductOrdersById", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }

    public void addReturnRecord(Map<String, Object> params, final int type) {
        // Same ReturnOrder/AddNewReturnRecord endpoint and GET form as
        // ServiceOrderApi.addReturnRecord.
        HttpRequester.getParsedObjects("ReturnOrder/AddNewReturnRecord", params, ObjeckBean.class, new CallbackObserver(getView(), type));
    }

    public void remindProductOrder(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ProductOrder/ReminderOrdersById", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }

    public void confirmProductOrder(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ProductOrder/ConfirmProductOrdersById", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }

    public void deleteProductOrder(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ProductOrder/DeleteProductOrdersById", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }

    public void loadProductOrderDetails(Map<String, Object> params, final int type) {
        // Shares ProductOrder/SelectProductOrderById with PersonalProductOrderApi, which parses
        // the reply into SecondHandOrderDetailsBean instead.
        HttpRequester.postParsedObjects("ProductOrder/SelectProductOrderById", params, ProductOrderDetailsBean.class, new CallbackObserver<>(getView(), type));
    }
}
