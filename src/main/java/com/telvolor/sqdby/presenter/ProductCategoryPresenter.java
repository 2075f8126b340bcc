/*
 * Fetches the product category list with one HttpRequester post call and parses the reply into
 * CategoriesTabBean.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.CategoriesTabBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class ProductCategoryPresenter extends BasePresenter<ResultCallback> {

    /**
     * 请求商品分类列表
     */
    public void requestProductCategoryList(Map<String, Object> params, int requestCode) {
        // The caller's requestCode goes to the observer together with the current view.
        HttpRequester.postParsedObjects("Product/ProductCategoryList", params, CategoriesTabBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }
}
