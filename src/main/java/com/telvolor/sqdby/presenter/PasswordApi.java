/*
 * Sends a password change to User/UpdatePassword as a GET and hands the reply, parsed into
 * ObjeckBean, to a CallbackObserver over the view from getView().
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class PasswordApi extends BasePresenter<ResultCallback> {
    public void updatePassword(Map<String, String> params, final int type) {
        // String-valued params select getParsed instead of getParsedObjects.
        HttpRequester.getParsed("User/UpdatePassword", params, ObjeckBean.class, new CallbackObserver(getView(), type));
    }
}
