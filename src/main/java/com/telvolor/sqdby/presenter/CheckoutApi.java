/*
 * Backs checkout: it reads the ShoppingCart/SelectToPayCarts rows, the default address and the
 * NewSelectTotalCount total, then creates either a product order or a second-hand order. The reads
 * go out as POSTs through postParsedObjects. Both order-creation calls are GETs through
 * getParsedObjects, with replies parsed into ProductOrderIdBean. Each call pairs the view from
 * getView() with the caller's type in a new CallbackObserver.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.AllAmountBean;
import com.telvolor.sqdby.model.AllProductSettlementBean;
import com.telvolor.sqdby.model.ProductOrderIdBean;
import com.telvolor.sqdby.model.UserDefaultAddressBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class CheckoutApi extends BasePresenter<ResultCallback> {
    public void loadSettlementItems(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ShoppingCart/SelectToPayCarts", params, AllProductSettlementBean.class, new CallbackObserver<>(getView(), type));
    }

    public void loadDefaultAddress(Map<String, Object> params, final int type) {
        // Same endpoint and bean as loadDefaultAddress in HouseDetailApi and
        // ServiceOrderCreateApi.
        HttpRequester.postParsedObjects("Address/SelectDefaultAddress", params, UserDefaultAddressBean.class, new CallbackObserver<>(getView(), type));
    }

    public void loadNewTotalCount(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ShoppingCart/NewSelectTotalCount", params, AllAmountBean.class, new CallbackObserver<>(getView(), type));
    }

    public void addProductOrder(Map<String, Object> params, final int type) {
        HttpRequester.getParsedObjects("ProductOrder/AddProductOrderNew", params, ProductOrderIdBean.class, new CallbackObserver(getView(), type));
    }

    public void addSecondHandOrder(Map<String, Object> params, final int type) {
        // Differs from addProductOrder only in the endpoint; the reply is parsed into the same
        // ProductOrderIdBean.
        HttpRequester.getParsedObjects("ProductOrder/AddSecondOrder", params, ProductOrderIdBean.class, new CallbackObserver(getView(), type));
    }
}
