/*
 * Loads a product list for the stored user id and shows it in one RecyclerView. initView sends the
 * id as JSON to ReturnOrderPresenter, tagged with request type 1. onResult fills the list when a
 * type-1 reply carries Result "1". The base class builds the view, onCreateView then binds
 * rvProduct, and onDestroyView releases it.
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
import com.telvolor.sqdby.model.ApplyForAfterSaleBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.ApplyAfterSaleAdapter;

import java.util.HashMap;
import java.util.Objects;

public class ProductReturnApplicationFragment extends BaseFragment<ReturnOrderPresenter,Object> implements ResultListener<Object> {

    @BindView(R.id.rvProduct)        RecyclerView rvProduct;
    Unbinder unbinder;

    @Override
    protected void initView() {
        HashMap<String, Object> map = new HashMap<>();
        // SpUtils.get is given 0 as the fallback for the stored "UserID". requireNonNull fails at
        // once if the fragment has no activity at this point.
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        // The 1 is the request type that onResult checks to know which reply it is handling.
        presenter.requestProductListByUserId(JsonUtils.toJson(map),1);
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
        presenter =  new ReturnOrderPresenter();
    }

    @Override
    public void onResult(Object data, int type) {
        // Only type-1 replies are handled, and the cast requires their data to be an
        // ApplyForAfterSaleBean. A Result other than "1" leaves the list as it was.
        if(type == 1){
            ApplyForAfterSaleBean bean = (ApplyForAfterSaleBean) data;
            if(bean.Result.equals("1")){
                // Each successful reply sets a new layout manager and adapter, replacing any list
                // shown before.
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvProduct.setAdapter(new ApplyAfterSaleAdapter(R.layout.goods_refund_item,bean.Data,getActivity()));
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows super.onCreateView because the views exist only once the base class has
        // created the layout. The returned unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls rvProduct, so nothing may use the list after the view is destroyed.
        unbinder.unbind();
    }
}
