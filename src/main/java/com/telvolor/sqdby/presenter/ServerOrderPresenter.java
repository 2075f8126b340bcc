/*
 * Drives seller-side service orders: a list call and a detail call, then two state changes whose
 * replies are typed as ObjeckBean. Each method forwards its map unchanged and wraps the view and
 * taskType in a new CallbackObserver.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.FamilyFosterCareDetailsBean;
import com.telvolor.sqdby.model.FamilyFosterOrderBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class ServerOrderPresenter extends BasePresenter<ResultCallback> {
    //    TODO 卖方服务列表
    public void selectSellServiceOrderList(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("ServerOrder/SelectSellServiceOrderList", map, FamilyFosterOrderBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 卖方服务订单详情
    public void selectServiceOrderById(Map<String, Object> map, int taskType) {
        // The detail reply uses FamilyFosterCareDetailsBean while the list uses
        // FamilyFosterOrderBean, so the two reach the view as different model types.
        HttpRequester.postParsedObjects("ServerOrder/SelectServiceOrderById", map, FamilyFosterCareDetailsBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    // TODO 同意开工
    public void startServerOrderById(Map<String, Object> map, int taskType) {
        // The start and audit calls differ only in their endpoint path; the map and taskType pass
        // through untouched.
        HttpRequester.postParsedObjects("ServerOrder/StartServerOrdersById", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }
    // TODO 同意完工
    public void auditServerOrderById(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("ServerOrder/AuditServerOrdersById", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

}
