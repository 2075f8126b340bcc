/*
 * Requests payment data for a product order or a service order. Both calls are GETs whose replies
 * are parsed into WeChatPayBean and handed to a CallbackObserver over the view from getView() with
 * the caller's type.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.WeChatPayBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class PayApi extends BasePresenter<ResultCallback> {
    public void payProductOrder(Map<String, Object> params, final int type) {
        HttpRequester.getParsedObjects("ProductOrder/WXPayProductOrder", params, WeChatPayBean.class, new CallbackObserver(getView(), type));
    }

    public void payServiceOrder(Map<String, Object> params, final int type) {
        // Same reply type as payProductOrder; only the ServerOrder endpoint differs.
        HttpRequester.getParsedObjects("ServerOrder/WXPayServerOrder", params, WeChatPayBean.class, new CallbackObserver(getView(), type));
    }
}
