/*
 * Fetches the list from Product/ProductCategoryList by POST and parses the reply into
 * SecondHandClassifyBean for a CallbackObserver over the view from getView().
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.SecondHandClassifyBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class ProductCategoryApi extends BasePresenter<ResultCallback> {
    public void loadProductCategories(Map<String, String> params, final int type) {
        // String-valued params route through postParsed.
        HttpRequester.postParsed("Product/ProductCategoryList", params, SecondHandClassifyBean.class, new CallbackObserver<>(getView(), type));
    }
}
