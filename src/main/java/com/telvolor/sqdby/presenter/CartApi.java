/*
 * Wraps the ShoppingCart endpoints: selecting cart rows, updating the cart, setting the
 * create-order flag, reading the total, deleting rows, and setting delivery mode and order
 * remarks. Each method adds no fields of its own; it forwards the caller's params map and type to
 * HttpRequester together with a new CallbackObserver over the view from getView(). Most calls are
 * POSTs parsed into a bean class, but updateCart goes out through getParsedObjects and
 * updateIsCreateOrder through postString.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.AllAmountBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.ShoppingCartBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class CartApi extends BasePresenter<ResultCallback> {
    public void loadCarts(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ShoppingCart/SelectCarts", params, ShoppingCartBean.class, new CallbackObserver<>(getView(), type));
    }

    public void updateCart(Map<String, Object> params, final int type) {
        // Unlike most methods in this class, this request is sent through getParsedObjects as a
        // GET rather than through postParsedObjects.
        HttpRequester.getParsedObjects("ShoppingCart/UpdateCart", params, ObjeckBean.class, new CallbackObserver(getView(), type));
    }

    public void updateIsCreateOrder(Map<String, Object> params, final int type) {
        // No bean class is passed here: postString is used, so this call does not ask for the
        // reply to be parsed into a model type.
        HttpRequester.postString("ShoppingCart/UpdateIsCreateOrder", params, new CallbackObserver(getView(), type));
    }

    public void loadTotalCount(Map<String, Object> params, final int type) {
        // Parsed into AllAmountBean, the same reply type that CheckoutApi uses for
        // ShoppingCart/NewSelectTotalCount.
        HttpRequester.postParsedObjects("ShoppingCart/SelectTotalCount", params, AllAmountBean.class, new CallbackObserver<>(getView(), type));
    }

    public void deleteCartItems(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ShoppingCart/DeleteCartList", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }

    public void updateDeliveryMode(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ShoppingCart/UpdateDeliveryMode", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }

    public void updateOrderRemarks(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("ShoppingCart/UpdateOrderRemarks", params, ObjeckBean.class, new CallbackObserver<>(getView(), type));
    }
}
