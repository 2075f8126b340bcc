/*
 * Shows a user's return orders in a list. initView sends a request for page 1, up to 30 records
 * with OrderStatusId 1, through ReturnOrderPresenter with request code 1. onResult receives the
 * answer and fills the RecyclerView when Result is "1". View fields are bound in onCreateView
 * after the base class inflates the layout and are released in onDestroyView, so rvProduct may
 * only be touched between those two calls.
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

public class ReturnRecordFragment extends BaseFragment<ReturnOrderPresenter,Object> implements ResultListener<Object> {

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    Unbinder unbinder;
    @Override
    protected void initView() {
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("PageSize",30);
        hashMap.put("PageNo",1);
        hashMap.put("OrderStatusId",1);
        // UserId is read through SpUtils under the key "UserID" with 0 passed as the default;
        // requireNonNull makes this throw if the fragment has no activity.
        hashMap.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        presenter.requestReturnOrderList(JsonUtils.toJson(hashMap),1);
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
        presenter=new ReturnOrderPresenter();
    }

    @Override
    public void onResult(Object object, int requestCode) {
        if (requestCode==1){
            // The cast relies on the presenter delivering a ReturnOrderListBean for request code
            // 1; any other object type throws ClassCastException.
            ReturnOrderListBean returnOrderListBean = (ReturnOrderListBean) object;
            // Any Result other than "1" leaves the list as it was and shows no message.
            if (returnOrderListBean.Result.equals("1")){
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                ReturnOrderListAdapter returnOrderListAdapter = new ReturnOrderListAdapter(R.layout.goods_refund_item, returnOrderListBean.Data.Records,getActivity());
                rvProduct.setAdapter(returnOrderListAdapter);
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
}
