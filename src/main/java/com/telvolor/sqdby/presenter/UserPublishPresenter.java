/*
 * Manages what the user has published in three categories: second-hand houses, services and
 * second-hand products. Each category has a list call, a sold-out call and a delete call. Each
 * list reply is typed with a category-specific model, while every sold-out and delete reply uses
 * ObjeckBean. All nine methods forward the map and taskType untouched to a new CallbackObserver
 * over the current view.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.MyFamilyFosterCareBean;
import com.telvolor.sqdby.model.MySecondHandHouseBean;
import com.telvolor.sqdby.model.MySecondHandMarketBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class UserPublishPresenter extends BasePresenter<ResultCallback> {
    //    TODO 二手房
    public void selectUserHouseList(Map<String, Object> map, int taskType) {
        // The reply is typed as MySecondHandHouseBean; the two calls after it also use House/
        // paths but return ObjeckBean.
        HttpRequester.postParsedObjects("House/SelectUserHouseList", map, MySecondHandHouseBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO  二手房售罄
    public void soldOutHouseById(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("House/SoldOutHouseById", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 二手房删除
    public void deleteHouseById(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("House/DeleteHouseById", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 寄养服务
    public void selectUserServiceList(Map<String, Object> map, int taskType) {
        // The method is named selectUserServiceList, but the path is
        // Service/UserPublishServiceList, so search by the path when matching server code.
        HttpRequester.postParsedObjects("Service/UserPublishServiceList", map, MyFamilyFosterCareBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 寄养售罄
    public void soldOutServiceById(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("Service/SoldOutServiceById", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 寄养删除
    public void deleteServiceById(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("Service/DeleteServiceById", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 二手商品
    public void selectUserProductList(Map<String, Object> map, int taskType) {
        // Likewise, the product list is reached at Product/UserPublishProductList and typed as
        // MySecondHandMarketBean.
        HttpRequester.postParsedObjects("Product/UserPublishProductList", map, MySecondHandMarketBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 二手商品售罄
    public void soldOutProductById(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("Product/SoldOutProductById", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 二手商品删除
    public void deleteProductById(Map<String, Object> map, int taskType) {
        // Like every sold-out and delete call here, the reply is typed as ObjeckBean, so distinct
        // taskType values are what let a view separate several of these replies.
        HttpRequester.postParsedObjects("Product/DeleteProductById", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }
}
