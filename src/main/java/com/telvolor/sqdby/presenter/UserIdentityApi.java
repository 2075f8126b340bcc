/*
 * Queries User/SelectUserIsIdentity by POST and hands the reply, parsed into VerifiedBean, to a
 * CallbackObserver over the view from getView().
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.VerifiedBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class UserIdentityApi extends BasePresenter<ResultCallback> {
    public void loadIdentityStatus(Map<String, Object> params, final int type) {
        // The caller's type value travels unchanged into the observer, alongside the view.
        HttpRequester.postParsedObjects("User/SelectUserIsIdentity", params, VerifiedBean.class, new CallbackObserver<>(getView(), type));
    }
}
