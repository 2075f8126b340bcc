/*
 * Fetches the Service/FuWuIndex data by POST and passes the reply, parsed into
 * CommunityServiceBean, to a CallbackObserver over the view from getView().
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.CommunityServiceBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class ServiceIndexApi extends BasePresenter<ResultCallback> {

    public void loadServiceIndex(Map<String, Object> params, final int type) {
        // Object-valued params route through postParsedObjects.
        HttpRequester.postParsedObjects("Service/FuWuIndex", params, CommunityServiceBean.class, new CallbackObserver<>(getView(), type));
    }
}
