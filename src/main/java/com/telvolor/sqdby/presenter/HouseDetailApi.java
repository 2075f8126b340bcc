/*
 * Reads a house record and the default address, and places a house order through
 * HouseOrder/AddHouseOrder. The two reads are POSTs; addHouseOrder is a GET whose reply is parsed
 * into ObjeckBean. Each call hands the view from getView() and the caller's type to a new
 * CallbackObserver.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.SecondhandBean;
import com.telvolor.sqdby.model.UserDefaultAddressBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class HouseDetailApi extends BasePresenter<ResultCallback> {

    public void loadHouseDetail(Map<String, Object> params, final int type) {
        // The House/SelectHouse reply is parsed into SecondhandBean rather than a type named for
        // houses.
        HttpRequester.postParsedObjects("House/SelectHouse", params, SecondhandBean.class, new CallbackObserver<>(getView(), type));
    }

    public void loadDefaultAddress(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("Address/SelectDefaultAddress", params, UserDefaultAddressBean.class, new CallbackObserver<>(getView(), type));
    }

    public void addHouseOrder(Map<String, Object> params, final int type) {
        HttpRequester.getParsedObjects("HouseOrder/AddHouseOrder", params, ObjeckBean.class, new CallbackObserver(getView(), type));
    }
}
