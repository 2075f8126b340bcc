/*
 * Shows the first page of the user's orders with OrderState 3 as a list, or a fallback panel when
 * the reply's Result is "2". initView and onResume each send the same JSON query to
 * PersonalProductOrderApi with request type 1. onResult passes every reply on to showResult, which
 * uses the Result code to choose between the RecyclerView and the llMall panel. Views are bound
 * after the base class creates the layout and released in onDestroyView.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.PersonalProductOrderApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.AllOrderListBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.SecondHandOrderAdapter;

import java.util.HashMap;
import java.util.Objects;

public class ReceiptSecondHandOrderFragment extends BaseFragment<PersonalProductOrderApi, AllOrderListBean> implements ResultListener<AllOrderListBean> {

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    Unbinder unbinder;
    @BindView(R.id.ll_mall)   LinearLayout llMall;

    @Override
    public void onResult(AllOrderListBean data, int type) {
        showResult(data,type);
    }

    @Override
    protected void initView() {
        HashMap<String, Object> map = new HashMap<>();
        // The query asks for page 1 with a page size of 10. The user id falls back to 0 when none
        // is stored.
        map.put("PageNo",1);
        map.put("PageSize",10);
        map.put("UserId",SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        map.put("OrderState",3);
        // Request type 1 is the only type showResult acts on.
        presenter.loadProductOrders(JsonUtils.toJson(map), 1);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.all_shmo_fragment;
    }

    @Override
    protected void initPresenter() {
            presenter =  new PersonalProductOrderApi();
    }
    /**
     * Only type 1 is handled. Result "1" builds a new adapter over data.Data.Records, shows the
     * list and hides llMall. Result "2" does the reverse. Any other code leaves both views as they
     * were.
     */
    public void showResult(AllOrderListBean data, int type) {
        if (type == 1) {
            if(data.Result.equals("1")){
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                SecondHandOrderAdapter orderAdapter = new SecondHandOrderAdapter(R.layout.secondhand_market_item,data.Data.Records,getActivity());
                rvProduct.setAdapter(orderAdapter);
                llMall.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
            }if(data.Result.equals("2")){
                llMall.setVisibility(View.VISIBLE);
                rvProduct.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rvProduct and llMall after super.onCreateView has created the view. The unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the same query as initView, so each resume reloads page 1 and rebuilds the list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo",1);
        map.put("PageSize",10);
        map.put("UserId",SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        map.put("OrderState",3);
        presenter.loadProductOrders(JsonUtils.toJson(map), 1);

    }
}
