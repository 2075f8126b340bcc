/*
 * Looks up version data by id. Unlike the other presenters, it is bound to ResultListener views
 * rather than ResultCallback.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.VerSionBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.Map;

public class VersionPresenter extends BasePresenter<ResultListener> {
    public void getVersionById(Map<String, Object> map, int taskType) {
        // The reply is typed as VerSionBean; the view and the taskType go into a new
        // CallbackObserver.
        HttpRequester.postParsedObjects("Versions/GetVersionsById", map, VerSionBean.class,
                new CallbackObserver<>(getView(), taskType));
    }
}
