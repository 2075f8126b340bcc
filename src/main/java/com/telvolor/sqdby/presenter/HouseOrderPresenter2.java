/*
 * Sends three house-order requests: one detail lookup typed as HouseOrderDetailBean and two
 * decision calls typed as ObjeckBean. Each reply is routed through a CallbackObserver that holds
 * the view and the taskType.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.HouseOrderDetailBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class HouseOrderPresenter2 extends BasePresenter<ResultCallback> {
    public void selectHouseOrderById(Map<String, Object> map, int taskType) {
        // The map is passed straight through, so whatever key the endpoint needs must already be
        // in it.
        HttpRequester.postParsedObjects("HouseOrder/SelectHouseOrderById", map, HouseOrderDetailBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 同意预约
    public void makeAppointmentHouseOrderById(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("HouseOrder/MakeAppointmentHouseOrderById", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 拒绝预约
    public void noAgreeHouseOrderById(Map<String, Object> map, int taskType) {
        // Shares the ObjeckBean model with the approve call above, so choose distinct taskType
        // values if the view must tell the two replies apart.
        HttpRequester.postParsedObjects("HouseOrder/NoAgreeHouserOrderById", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }
}
