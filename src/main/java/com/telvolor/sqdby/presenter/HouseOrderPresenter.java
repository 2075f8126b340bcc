/*
 * Lists house orders and lets the user accept or reject one, each through a single HttpRequester
 * post call with an Object-valued map. The list reply is parsed into HouseOrderListBean, and the
 * two action replies are parsed into ObjeckBean.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.HouseOrderListBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class HouseOrderPresenter extends BasePresenter<ResultCallback> {

    /**
     * 获取订单列表
     */
    public void requestHouseOrderList(Map<String, Object> params, int requestCode) {
        HttpRequester.postParsedObjects("HouseOrder/SelectHouseOrderList", params, HouseOrderListBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 预约这一订单
     */
    public void makeAppointmentHouseOrder(Map<String, Object> params, int requestCode) {
        // This call and rejectHouseOrder both parse into ObjeckBean, so the only thing that
        // differs in what the observer receives is the requestCode the caller passes.
        HttpRequester.postParsedObjects("HouseOrder/MakeAppointmentHouseOrderById", params, ObjeckBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 拒绝这一订单
     */
    public void rejectHouseOrder(Map<String, Object> params, int requestCode) {
        HttpRequester.postParsedObjects("HouseOrder/NoAgreeHouserOrderById", params, ObjeckBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }
}
