/*
 * Lists a user's second-hand orders with OrderState 2 by requesting page 1 of up to 10 through
 * PersonalProductOrderApi. The request is sent from initView and again on every onResume. Replies
 * reach onResult, which hands them to showOrderList. Only tag 1 is acted on: Result "1" fills the
 * list with a SecondHandOrderAdapter and Result "2" shows the empty state. The raw BaseFragment
 * means presenter is cast before each call.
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

/**
 * 待发货订单
 * 返回 空白页
 */
public class DeliveredSecondHandOrderFragment extends BaseFragment implements ResultListener<AllOrderListBean> {
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    /**
     * Kept from onCreateView so onDestroyView can clear the bound views.
     */
    Unbinder unbinder;

    @Override
    protected void initView() {
        // The JSON body holds page 1, 10 rows, the saved "UserID" with 0 as its fallback, and
        // order state 2. It is sent with tag 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        map.put("PageSize", 10);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        map.put("OrderState", 2);
        ((PersonalProductOrderApi) presenter).loadProductOrders(JsonUtils.toJson(map), 1);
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
        presenter = new PersonalProductOrderApi();
    }

    @Override
    public void onResult(AllOrderListBean data, int t) {
        showOrderList(data, t);
    }

    /**
     * Tags other than 1 leave the screen unchanged. rvProduct stays visible throughout, and only
     * its adapter is set or cleared.
     */
    public void showOrderList(AllOrderListBean listBean, int t) {
        if (t == 1) {
            if (listBean.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A new adapter is built for each reply with Result "1" and is not kept after this
                // method.
                SecondHandOrderAdapter adapter = new SecondHandOrderAdapter(R.layout.secondhand_market_item, listBean.Data.Records, getActivity());
                rvProduct.setAdapter(adapter);
                llMall.setVisibility(View.GONE);
            } else if (listBean.Result.equals("2")) {
                // Clearing the adapter removes earlier rows before the empty state appears.
                rvProduct.setAdapter(null);
                llMall.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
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
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        map.put("PageSize", 10);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        map.put("OrderState", 2);
        ((PersonalProductOrderApi) presenter).loadProductOrders(JsonUtils.toJson(map), 1);
    }
}
