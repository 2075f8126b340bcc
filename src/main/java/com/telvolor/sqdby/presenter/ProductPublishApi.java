/*
 * Supports publishing a product: it reads Product/SelectSpecifications, uploads a product photo,
 * and submits through Product/PublishUserProduct. The specification read is a POST; the upload and
 * the publish are GETs with ObjeckBean replies. The code here imposes no order among the three
 * calls.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.SelectSpecificationsBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class ProductPublishApi extends BasePresenter<ResultCallback> {
    public void loadSpecifications(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("Product/SelectSpecifications", params, SelectSpecificationsBean.class, new CallbackObserver<>(getView(), type));
    }

    public void uploadProductPhoto(Map<String, String> params, final int type) {
        // String-valued params here, hence getParsed rather than getParsedObjects.
        HttpRequester.getParsed("Upload/UploadProductPhoto", params, ObjeckBean.class, new CallbackObserver(getView(), type));
    }

    public void publishProduct(Map<String, Object> params, final int type) {
        HttpRequester.getParsedObjects("Product/PublishUserProduct", params, ObjeckBean.class, new CallbackObserver(getView(), type));
    }
}
