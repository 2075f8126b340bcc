/*
 * Loads the list data shown on display screens: products, services, second-hand products, personal
 * services, service categories and flash-sale products. Each method posts an Object-valued map
 * with postParsedObjects and gives the current view plus the caller's requestCode to a new
 * CallbackObserver. No state is kept between calls.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.CategoryBean;
import com.telvolor.sqdby.model.PersonalBean;
import com.telvolor.sqdby.model.ProductShowCaseBean;
import com.telvolor.sqdby.model.SecondShowCaseBean;
import com.telvolor.sqdby.model.ServiceShowCaseBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

/**
 * 获取展示列表数据  用户
 */
public class ShowCasePresenter extends BasePresenter<ResultCallback> {

    /**
     * 获取商品列表
     */
    public void requestProductList(Map<String, Object> params, int requestCode) {
        HttpRequester.postParsedObjects("Product/ProductList", params, ProductShowCaseBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 获取服务列表
     */
    public void requestServiceList(Map<String, Object> params, int requestCode) {
        HttpRequester.postParsedObjects("Service/ServiceList", params, ServiceShowCaseBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 获取旧品商品
     */
    public void requestSecondProductList(Map<String, Object> params, int requestCode) {
        HttpRequester.postParsedObjects("Product/SecondProductList", params, SecondShowCaseBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 获取个人服务列表
     */
    public void requestPersonalServiceList(Map<String, Object> params, int requestCode) {
        // Personal services use their own endpoint and PersonalBean instead of
        // ServiceShowCaseBean.
        HttpRequester.postParsedObjects("Service/PersonalServiceList", params, PersonalBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 获取服务分类列表
     */
    public void requestServiceCategoryList(Map<String, Object> params, int requestCode) {
        // Service categories are parsed into CategoryBean, not into the CategoriesTabBean that
        // ProductCategoryPresenter uses.
        HttpRequester.postParsedObjects("Service/ServiceCategoryList", params, CategoryBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 获取抢购信息
     */
    public void requestQGProductList(Map<String, Object> params, int requestCode) {
        // The flash-sale list reuses ProductShowCaseBean, so the view tells it apart from
        // requestProductList only by requestCode.
        HttpRequester.postParsedObjects("Product/QGProductList", params, ProductShowCaseBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

}
