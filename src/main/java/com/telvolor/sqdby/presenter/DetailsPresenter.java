/*
 * Requests product and service details and adds items to the shopping cart, sending Object-valued
 * parameter maps through HttpRequester. Each call names its endpoint inline, chooses the bean
 * class the reply is parsed into, and gives the current view and the caller's requestCode to a new
 * CallbackObserver.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.AddShoppingBean;
import com.telvolor.sqdby.model.ProductDetailsBean;
import com.telvolor.sqdby.model.ServiceDetailsBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

/**
 * 商品和服务详情请求网络数据    用户
 */
public class DetailsPresenter extends BasePresenter<ResultCallback> {

    /**
     * 请求商品详情
     */
    public void requestProductDetails(Map<String, Object> params, int requestCode) {
        HttpRequester.postParsedObjects("Product/SelectProduct", params, ProductDetailsBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 请求服务详情
     */
    public void requestServiceDetails(Map<String, Object> params, int requestCode) {
        HttpRequester.postParsedObjects("Service/SelectService", params, ServiceDetailsBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 添加到购物车
     */
    public void addToCart(Map<String, Object> params, int requestCode) {
        // Goes through getParsedObjects, unlike the post variant used by both detail lookups, and
        // reads the reply as AddShoppingBean.
        HttpRequester.getParsedObjects("ShoppingCart/AddNewCart", params, AddShoppingBean.class,
                new CallbackObserver(getView(), requestCode));
    }
}
