/*
 * Uploads a photo by choosing an endpoint from the type argument and sending a String-valued map
 * through getParsed.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

/**
 * 将图片上传到服务器
 */
public class UploadPresenter extends BasePresenter<ResultCallback> {
    private String uploadUrl;

    /**
     * Maps type 1 to the product endpoint, 2 to the service endpoint, and 3 or 4 to the house
     * endpoint. Any other type leaves the uploadUrl field at its value from the previous call, or
     * null if no call has matched yet.
     */
    public void uploadPhoto(Map<String, String> params, int requestCode, int type) {
        if (type == 1) {
            uploadUrl = "Upload/UploadProductPhoto";
        } else if (type == 2) {
            uploadUrl = "Upload/UploadServicePhoto";
        } else if (type == 3 || type == 4) {
            uploadUrl = "Upload/UploadHousePhoto";
        }
        HttpRequester.getParsed(uploadUrl, params, ObjeckBean.class,
                new CallbackObserver(getView(), requestCode));
    }
}
