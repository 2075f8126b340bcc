package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.CommonodityBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class ShopAddressPresenter extends BasePresenter<ResultCallback> {
    //TODO 地址列表
    public void shopList(Map<String, String> params, int taskType) {
        // Takes only String values through postParsed, and the route sits under Location, not
        // Address.
        HttpRequester.postParsed("Location/ShopList", params, CommonodityBean.class, new CallbackObserver<>(getView(), taskType));
    }

    //TODO 修改默认地址
    public void updateDefaultAddress(Map<String, Object> map, int taskType) {
        // Same endpoint as AddressDefaultPresenter.updateDefaultAddress; the reply goes to the same
        // view as the shop list, so it is read as that list's model.
        HttpRequester.postParsedObjects("Address/UpdateDefaultAddress", map, CommonodityBean.class, new CallbackObserver<>(getView(), taskType));
    }
}
