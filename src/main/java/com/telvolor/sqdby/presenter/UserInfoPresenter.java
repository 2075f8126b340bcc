/*
 * Fetches the user's profile through User/SelectUser. The UserInfoBean-typed reply goes to a
 * CallbackObserver built from the view and the taskType.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.UserInfoBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

/**
 * 查询个人信息
 */
public class UserInfoPresenter extends BasePresenter<ResultCallback> {
    public void selectUser(Map<String, Object> map, int taskType) {
        // Uses the same endpoint and model as UserUpdatePresenter.selectUser.
        HttpRequester.postParsedObjects("User/SelectUser", map, UserInfoBean.class,
                new CallbackObserver<>(getView(), taskType));
    }
}
