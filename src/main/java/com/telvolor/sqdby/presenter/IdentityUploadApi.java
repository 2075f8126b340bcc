/*
 * Sends identity data to two endpoints, User/UploadRealIdentity and Upload/UploadIDCard, both as
 * GETs through getParsedObjects, with replies parsed into ObjeckBean for a CallbackObserver over
 * the view from getView().
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class IdentityUploadApi extends BasePresenter<ResultCallback> {
    public void uploadRealIdentity(Map<String, Object> params, final int type) {
        HttpRequester.getParsedObjects("User/UploadRealIdentity", params, ObjeckBean.class, new CallbackObserver(getView(), type));
    }

    public void uploadIdCard(Map<String, Object> params, final int type) {
        // Separate from uploadRealIdentity; nothing in this class makes one call wait for the
        // other.
        HttpRequester.getParsedObjects("Upload/UploadIDCard", params, ObjeckBean.class, new CallbackObserver(getView(), type));
    }
}
