/*
 * Sends a login request with a string-valued map and hands the LoginBean-typed reply to the view
 * through a CallbackObserver.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.LoginBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class LoginPresenter extends BasePresenter<ResultCallback> {
    /**
     * This field is package-private and not final, so classes in this package can change the path
     * used by later login calls.
     */
    String loginPath = "Login/Post";

    public void login(Map<String, String> filedMap, int taskType) {
        HttpRequester.getParsed(loginPath, filedMap, LoginBean.class,
                new CallbackObserver(getView(), taskType));
    }

}
