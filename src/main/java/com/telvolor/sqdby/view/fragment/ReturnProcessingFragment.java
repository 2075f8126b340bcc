/*
 * Lists the current user's return orders through ReturnOrderPresenter, requesting in initView the
 * first page of up to 30 records with OrderStatusId 0. onResult handles only type 1: when Result
 * is "1" it attaches a vertical list with a new ReturnOrderListAdapter over Data.Records. Any
 * other Result or type leaves rvProduct untouched. Unlike the house-order pages, this fragment has
 * no empty-state view and sends no request from onResume.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ReturnOrderPresenter;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.ReturnOrderListBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.ReturnOrderListAdapter;

import java.util.HashMap;
import java.util.Objects;

public class ReturnProcessingFragment extends BaseFragment<ReturnOrderPresenter, Object> implements ResultListener<Object> {

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    Unbinder unbinder;

    @Override

    protected void initView() {
        // UserId is 0 when nothing is stored under "UserID", and requireNonNull throws if the
        // fragment has no activity yet.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageSize", 30);
        map.put("PageNo", 1);
        map.put("OrderStatusId", 0);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        presenter.requestReturnOrderList(JsonUtils.toJson(map), 1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_refund_processing_fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new ReturnOrderPresenter();
    }

    @Override
    public void onResult(Object data, int type) {
        if (type == 1) {
            ReturnOrderListBean returnOrderListBean = (ReturnOrderListBean) data;
            String result = returnOrderListBean.Result;
            if (result.equals("1")) {
                // The layout manager and the adapter are replaced on every successful answer, so
                // no adapter field is kept between answers.
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvProduct.setAdapter(new ReturnOrderListAdapter(R.layout.goods_refund_item,
                        returnOrderListBean.Data.Records, getActivity()));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills rvProduct on the view returned by the base class and keeps the Unbinder for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
