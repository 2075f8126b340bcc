/*
 * Collects the requests used around publishing a service: a specification lookup, a photo upload,
 * the publish call itself and an identity-status check. Parameter types and HttpRequester helpers
 * differ from method to method, so each caller must build the matching map.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.SelectSpecificationsBean;
import com.telvolor.sqdby.model.VerifiedBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class ServicePublishPresenter extends BasePresenter<ResultCallback> {
    //    TODO 规格商品
    public void selectSpecifications(Map<String, Object> filedMap, int taskType) {
        HttpRequester.postParsedObjects("Product/SelectSpecifications", filedMap, SelectSpecificationsBean.class, new CallbackObserver<>(getView(), taskType));
    }

    //    TODO 上传图片
    public void uploadServicePhoto(Map<String, String> objectMap, int taskType) {
        // This is the only method here that takes Map<String, String> and calls getParsed, so
        // every value in the map must already be a string.
        HttpRequester.getParsed("Upload/UploadServicePhoto", objectMap, ObjeckBean.class, new CallbackObserver(getView(), taskType));
    }

    //TODO 发布服务
    public void publishUserService(Map<String, Object> objectMap, int taskType) {
        HttpRequester.getParsedObjects("Service/PublishUserService", objectMap, ObjeckBean.class, new CallbackObserver(getView(), taskType));
    }
    //认证

    public void selectUserIsIdentity(Map<String, Object> objectMap, int taskType) {
        // The reply is typed as VerifiedBean rather than the ObjeckBean used by the upload and
        // publish calls.
        HttpRequester.postParsedObjects("User/SelectUserIsIdentity", objectMap, VerifiedBean.class, new CallbackObserver<>(getView(), taskType));
    }
}
