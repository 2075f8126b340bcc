/*
 * Lists the logged-in user's sell-module house orders with OrderState 2, or shows a placeholder
 * panel when the server reports none. initView sends a one-page query through HouseOrderPresenter.
 * The reply comes back through onResult, which either builds a new HouseOrderAdapter or swaps in
 * the placeholder. Successful type 2 or 3 results call initView again, so the list is fetched
 * anew. ButterKnife binds rvProduct and llMall in onCreateView and clears them in onDestroyView,
 * so they are only valid between those calls.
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
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.HouseOrderListBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.presenter.HouseOrderPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.adapater.HouseOrderAdapter;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;
import java.util.Objects;

public class SecondHandHouseBookOrderFragment extends BaseFragment<HouseOrderPresenter, Object> implements ResultListener<Object> {


    /**
     * Package-private rather than private because the binding class assigns these fields directly.
     */
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    Unbinder unbinder;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    /**
     * Null until the first successful type 1 result, and replaced by a new instance on every later
     * one.
     */
    private HouseOrderAdapter adapter;


    @Override
    protected void initView() {
        // Only page 1 with 10 rows is asked for. UserId falls back to 0 when nothing is stored,
        // and requireNonNull throws if the fragment has no activity.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("PageNo", 1);//页码
        stringObjectHashMap.put("PageSize", 10);//每页条数
        stringObjectHashMap.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));//登陆用户ID
        stringObjectHashMap.put("OrderState", 2);//预约状态
        stringObjectHashMap.put("ModelType", 2);//模块类型: 2 卖房
        // Request code 1 is the value onResult checks before it casts the reply to
        // HouseOrderListBean.
        presenter.requestHouseOrderList(JsonUtils.toJson(stringObjectHashMap), 1);




    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rentalhouseallordrt_fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new HouseOrderPresenter();
    }


    @Override
    public void onResult(Object data, int type) {
        // Result "1" shows the records and hides the placeholder, and "2" does the reverse. Any
        // other value leaves both views as they were.
        if (type == 1) {
            HouseOrderListBean houseOrderListBean = (HouseOrderListBean) data;
            if (houseOrderListBean.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new HouseOrderAdapter(R.layout.rentalhouseallorder_item, houseOrderListBean.Data.Records, getActivity(), presenter);
                rvProduct.setAdapter(adapter);
                llMall.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
            } else if (houseOrderListBean.Result.equals("2")) {
                llMall.setVisibility(View.VISIBLE);
                rvProduct.setVisibility(View.GONE);
            }
        }
        if (type == 2) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            // Types 2 and 3 take the same path. On "1" they toast the server message and re-query
            // the list. They depend on adapter having been set by an earlier type 1 success.
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        if (type == 3) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView, which supplies the inflated view that the ids
        // are looked up in.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, so any later onResult that touches them fails.
        super.onDestroyView();
        unbinder.unbind();
    }

}
