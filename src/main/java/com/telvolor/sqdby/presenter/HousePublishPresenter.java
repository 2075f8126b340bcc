/*
 * Gathers what a rental listing needs: the area and room-type choices, the identity check and
 * photo upload, and then the publish call itself. The methods are independent HttpRequester calls,
 * so the screen decides their order. Each call gives the current view and the caller's requestCode
 * to a new CallbackObserver.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.AreasBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.RoomTypeBean;
import com.telvolor.sqdby.model.VerifiedBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class HousePublishPresenter extends BasePresenter<ResultCallback> {

    /**
     * 上传图片到服务器
     */
    public void uploadHousePhoto(Map<String, String> params, int requestCode) {
        // Takes a String-valued map and goes through getParsed. It uses the same endpoint as
        // SecondHousePresenter.uploadHousePhoto and UploadPresenter types 3 and 4.
        HttpRequester.getParsed("Upload/UploadHousePhoto", params, ObjeckBean.class,
                new CallbackObserver(getView(), requestCode));
    }

    /**
     * 从服务器中获取区域
     */
    public void requestAreas(Map<String, String> params, int requestCode) {
        HttpRequester.postParsed("Location/SelectAreas", params, AreasBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 房间类型
     */
    public void requestRoomTypes(Map<String, String> params, int requestCode) {
        HttpRequester.postParsed("House/SelectRoomTypes", params, RoomTypeBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 发布房屋出租
     */
    public void publishRentHouse(Map<String, Object> params, int requestCode) {
        // Publishing takes an Object-valued map and goes through getParsedObjects, while the
        // lookups above post String maps.
        HttpRequester.getParsedObjects("House/PublishUserRentHouse", params, ObjeckBean.class,
                new CallbackObserver(getView(), requestCode));
    }

    /**
     * 从服务器获取是否认证
     */
    public void requestIdentityVerified(Map<String, Object> params, int requestCode) {
        // The reply is parsed into VerifiedBean, the same way as in
        // SecondHousePresenter.requestIdentityVerified.
        HttpRequester.postParsedObjects("User/SelectUserIsIdentity", params, VerifiedBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

}
