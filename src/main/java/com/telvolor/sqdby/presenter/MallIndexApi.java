/*
 * Fetches the Product/ShangChengIndex data by POST and passes the reply, parsed into
 * CommunityMallSeBean, to a CallbackObserver built over the view from getView().
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.CommunityMallSeBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class MallIndexApi extends BasePresenter<ResultCallback> {

    public void loadMallIndex(Map<String, String> params, final int type) {
        // Takes a String-valued map, so it goes through postParsed rather than postParsedObjects.
        HttpRequester.postParsed("Product/ShangChengIndex", params, CommunityMallSeBean.class, new CallbackObserver<>(getView(), type));
    }
}
