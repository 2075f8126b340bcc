/*
 * Covers after-sale flows: it lists product and service refund records and return orders, loads
 * details and candidate products, deletes orders, and files a return. Every method forwards an
 * Object-valued map to an inline endpoint, picks the reply bean, and gives the current view plus
 * the caller's requestCode to a new CallbackObserver. No state is kept between calls.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.AfterSaleDetailsBean;
import com.telvolor.sqdby.model.ApplyForAfterSaleBean;
import com.telvolor.sqdby.model.GoodRefundsRecordBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.ReturnDetailsBean;
import com.telvolor.sqdby.model.ReturnOrderListBean;
import com.telvolor.sqdby.model.ServiceRefundBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

/**
 * 售后退货订单请求网络数据    用户
 */
public class ReturnOrderPresenter extends BasePresenter<ResultCallback> {

    /**
     * 请求商品售后记录列表
     */
    public void requestProductRefundsRecordList(Map<String, Object> params, int requestCode) {
        HttpRequester.postParsedObjects("ReturnOrder/ProductRefundsRecordList", params, GoodRefundsRecordBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 请求服务售后记录列表
     */
    public void requestServerRefundsRecordList(Map<String, Object> params, int requestCode) {
        // Service refunds use a separate endpoint and a separate bean, ServiceRefundBean, from the
        // product refund list above.
        HttpRequester.postParsedObjects("ReturnOrder/ServerRefundsRecordList", params, ServiceRefundBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 请求退货订单列表
     */
    public void requestReturnOrderList(Map<String, Object> params, int requestCode) {
        HttpRequester.postParsedObjects("ReturnOrder/ReturnOrderList", params, ReturnOrderListBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 申请售后-商品列表
     */
    public void requestProductListByUserId(Map<String, Object> params, int requestCode) {
        // Loads the products a user can apply for after-sale service on, parsed into
        // ApplyForAfterSaleBean.
        HttpRequester.postParsedObjects("ReturnOrder/GetProductListByUserId", params, ApplyForAfterSaleBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 申请售后详情
     */
    public void requestSelectProductRefundsRecordById(Map<String, Object> params, int requestCode) {
        HttpRequester.postParsedObjects("ReturnOrder/SelectProductRefundsRecordById", params, AfterSaleDetailsBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 删除订单
     */
    public void requestDeleteProductOrder(Map<String, Object> params, int requestCode) {
        // Deletes a product order under the ProductOrder path. The next method uses the
        // ServerOrder path, though both have the same Javadoc.
        HttpRequester.postParsedObjects("ProductOrder/DeleteProductOrdersById", params, ObjeckBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 删除订单
     */
    public void requestDeleteServerOrder(Map<String, Object> params, int requestCode) {
        // Both delete calls parse into ObjeckBean, so their replies differ only by the requestCode
        // passed in.
        HttpRequester.postParsedObjects("ServerOrder/DeleteServerOrdersById", params, ObjeckBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }

    /**
     * 申请退货
     */
    public void requestAddNewReturnOrder(Map<String, Object> params, int requestCode) {
        // This is the only call in this class that goes through getParsedObjects instead of
        // postParsedObjects.
        HttpRequester.getParsedObjects("ReturnOrder/AddNewReturnOrder", params, ObjeckBean.class,
                new CallbackObserver(getView(), requestCode));
    }

    /**
     * 退货订单详情
     */
    public void requestSelectReturnOrderById(Map<String, Object> params, int requestCode) {
        HttpRequester.postParsedObjects("ReturnOrder/SelectReturnOrderById", params, ReturnDetailsBean.class,
                new CallbackObserver<>(getView(), requestCode));
    }
}
