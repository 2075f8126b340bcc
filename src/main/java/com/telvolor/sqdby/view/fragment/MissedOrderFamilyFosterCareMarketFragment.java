/*
 * Loads the first page of family foster care orders for the user with order state 2 and shows them
 * as a list, or shows the llMall panel when the reply says so. initView and onResume build the
 * same request and send it through ServerOrderPresenter with request code 1. onResult hands each
 * reply to handleOrders, which writes to the view fields bound in onCreateView and nulled in
 * onDestroyView.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.telvolor.sqdby.presenter.ServerOrderPresenter;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.FamilyFosterOrderBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.FamilyFosterOrderAdapter;

import java.util.HashMap;
import java.util.Objects;

public class MissedOrderFamilyFosterCareMarketFragment extends BaseFragment implements ResultListener<FamilyFosterOrderBean> {

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.family_foster_care_market;
    }

    @Override
    protected void initPresenter() {
        // BaseFragment is used raw here, so the inherited presenter field has no specific type,
        // and initView and onResume cast it back to ServerOrderPresenter.
        presenter=new ServerOrderPresenter();

    }

    @Override
    public void onResult(FamilyFosterOrderBean data, int requestCode) {
        handleOrders(data, requestCode);
    }
    /**
     * Only request code 1 is acted on. Result "1" builds a fresh layout manager and an adapter
     * over order.Data.Records and hides llMall. Result "2" detaches the adapter, so old rows
     * disappear, and shows llMall. Any other Result leaves the views unchanged.
     */
    public void handleOrders(FamilyFosterOrderBean order, int requestCode) {
        if (requestCode == 1) {
            if (order.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                FamilyFosterOrderAdapter familyFosterOrderAdapter = new FamilyFosterOrderAdapter(R.layout.secondhand_market_item, order.Data.Records, getActivity());
                rvProduct.setAdapter(familyFosterOrderAdapter);
                llMall.setVisibility(View.GONE);
            } else if (order.Result.equals("2")) {
                rvProduct.setAdapter(null);
                llMall.setVisibility(View.VISIBLE);
            }
        }
    }




    @Override
    protected void initView() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageNo", 1);
        params.put("PageSize", 10);
        // UserId is whatever SpUtils returns for key "UserID", with 0 passed as the default;
        // requireNonNull throws if the fragment has no activity at this point.
        params.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        params.put("OrderState",2);
        ((ServerOrderPresenter) presenter).selectSellServiceOrderList(JsonUtils.toJson(params), 1);
    }

    @Override
    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        // Sends the same request as initView, so the list is fetched again each time the fragment
        // resumes.
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageNo", 1);
        params.put("PageSize", 10);
        params.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        params.put("OrderState",2);
        ((ServerOrderPresenter) presenter).selectSellServiceOrderList(JsonUtils.toJson(params), 1);
    }
}
