/*
 * Reads and edits the user's profile field by field: one lookup typed as UserInfoBean, five
 * per-field updates and a portrait upload, each of the last six typed as ObjeckBean. Each method
 * forwards the caller's map and taskType unchanged to a fresh CallbackObserver over the current
 * view.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.UserInfoBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class UserUpdatePresenter extends BasePresenter<ResultCallback> {
/*
1.个人信息查询 2.头像上传 3.昵称修改 4.账号修改  5.性别修改 6.QQ修改 7.邮箱修改*/
    public void selectUser(Map<String, Object> map, int taskType) {
        // Uses the same endpoint and model as UserInfoPresenter.selectUser, so either presenter
        // can load the profile.
        HttpRequester.postParsedObjects("User/SelectUser", map, UserInfoBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 性别修改
    public void updateUserSex(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("User/UpdateUserSex", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 修改昵称
    public void updateUserNickName(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("User/UpdateUserNickName", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO QQ修改
    public void updateUserQq(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("User/UpdateUserQQ", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 邮箱修改
    public void updateUserEmail(Map<String, Object> map, int taskType) {
        HttpRequester.postParsedObjects("User/UpdateUserEmail", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 账号修改
    public void updateUserAccount(Map<String, Object> map, int taskType) {
        // The account update is sent to User/UpdateUserUserqme; the path is used exactly as
        // written, not derived from the method name.
        HttpRequester.postParsedObjects("User/UpdateUserUserqme", map, ObjeckBean.class,
                new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 上传头像
    public void uploadPortrait(Map<String, Object> map, int taskType) {
        // The portrait upload is the only method here that uses getParsedObjects; the others use
        // postParsedObjects.
        HttpRequester.getParsedObjects("Upload/UploadPortrait", map, ObjeckBean.class, new CallbackObserver(getView(), taskType));
    }


}
