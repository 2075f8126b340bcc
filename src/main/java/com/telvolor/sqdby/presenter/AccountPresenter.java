/*
 * Sends account requests for an SMS code, an SMS code expiry check, registration and password
 * reset through HttpRequester, using relative endpoint paths kept in fields. Each method takes a
 * ready-made parameter map, picks a response class where one is used, and gives the current view
 * plus the caller's requestCode to a new CallbackObserver. No method keeps any state between
 * calls, so the methods can be called in any order.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.RegisterBean;
import com.telvolor.sqdby.model.SuccessBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

/**
 * 账号相关的请求网络数据    用户
 */

public class AccountPresenter extends BasePresenter<ResultCallback> {

    String sendSmsCodeUrl = "SMS/SendSMSCode";//获取验证码短信
    String codeTimeOutUrl = "SMS/CodeIsTimeOut";//验证短信是否超时
    String registerUrl = "User/Register";//注册
    String resetPasswordUrl = "User/ResetPassword";//重置密码

    public void requestSmsCode(Map<String, String> params, int requestCode) {
        HttpRequester.postParsed(sendSmsCodeUrl, params, RegisterBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    public void checkCodeTimeOut(Map<String, String> params, int requestCode) {
        // Unlike the other three methods, this passes no response class, because it goes through
        // getString instead of a parsing variant.
        HttpRequester.getString(codeTimeOutUrl, params,
                new CallbackObserver(getView(), requestCode));
    }

    public void register(Map<String, String> params, int requestCode) {
        HttpRequester.getParsed(registerUrl, params, SuccessBean.class,
                new CallbackObserver(getView(), requestCode));
    }

    public void resetPassword(Map<String, String> params, int requestCode) {
        HttpRequester.getParsed(resetPasswordUrl, params, ObjeckBean.class,
                new CallbackObserver(getView(), requestCode));
    }
}
