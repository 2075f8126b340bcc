/*
 * Fetches the Product/JingPinIndex data by POST and hands the reply, parsed into
 * DomesticBoutiqueBean, to a CallbackObserver built from getView() and the caller's type.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.DomesticBoutiqueBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class BoutiqueApi extends BasePresenter<ResultCallback> {
    public void loadBoutiqueProducts(Map<String,Object> params, final int type) {
        // getView() is read when this method runs, so the observer is tied to whichever view is
        // attached at that moment.
        HttpRequester.postParsedObjects("Product/JingPinIndex", params, DomesticBoutiqueBean.class, new CallbackObserver<>(getView(), type));
    }
}
