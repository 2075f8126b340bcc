/*
 * Runs keyword searches for products, services and houses, loads service categories, and reads the
 * rent-house and house lists. Every method is a POST through postParsedObjects with its own reply
 * bean. Each one passes the view from getView() and the caller's type to a new CallbackObserver.
 */
package com.telvolor.sqdby.presenter;

import com.telvolor.sqdby.base.BasePresenter;
import com.telvolor.sqdby.base.CallbackObserver;
import com.telvolor.sqdby.model.CategoryBean;
import com.telvolor.sqdby.model.HouseSearchBean;
import com.telvolor.sqdby.model.ProductSearchBean;
import com.telvolor.sqdby.model.RantalBean;
import com.telvolor.sqdby.model.ServiceSearchBean;
import com.telvolor.sqdby.utlis.HttpRequester;
import com.telvolor.sqdby.view.callback.ResultCallback;

import java.util.Map;

public class SearchListApi extends BasePresenter<ResultCallback> {
    public void searchProducts(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("Product/SelectProductListByKeyword", params, ProductSearchBean.class, new CallbackObserver<>(getView(), type));
    }

    public void searchServices(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("Service/SelectServiceListByKeyword", params, ServiceSearchBean.class, new CallbackObserver<>(getView(), type));
    }

    public void searchHouses(Map<String, Object> params, final int type) {
        // Keyword search results use HouseSearchBean, a different type from the RantalBean used by
        // the two list calls below.
        HttpRequester.postParsedObjects("House/SelectHouseListByKeyword", params, HouseSearchBean.class, new CallbackObserver<>(getView(), type));
    }

    public void loadServiceCategories(Map<String, Object> params, final int type) {
        // Parsed into CategoryBean; unlike ProductCategoryApi, this call takes an Object-valued
        // map and uses postParsedObjects.
        HttpRequester.postParsedObjects("Service/ServiceCategoryList", params, CategoryBean.class, new CallbackObserver<>(getView(), type));
    }

    public void loadRentHouses(Map<String, Object> params, final int type) {
        // House/SelectRentHouseList and House/SelectHouseList both parse into RantalBean, so a
        // change to that bean affects both lists.
        HttpRequester.postParsedObjects("House/SelectRentHouseList", params, RantalBean.class, new CallbackObserver<>(getView(), type));
    }

    public void loadHouses(Map<String, Object> params, final int type) {
        HttpRequester.postParsedObjects("House/SelectHouseList", params, RantalBean.class, new CallbackObserver<>(getView(), type));
    }
}
