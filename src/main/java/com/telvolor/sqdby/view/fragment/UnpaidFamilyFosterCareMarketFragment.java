package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class UnpaidFamilyFosterCareMarketFragment extends BaseFragment implements ResultListener<FamilyFosterOrderBean> {

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    Unbinder unbinder;
    @Override
    protected void initView() {
        // presenter is cast to ServerOrderPresenter to reach selectSellServiceOrderList, since
        // this class gives BaseFragment no type arguments; the 1 sent with the JSON matches the
        // only type showFamilyFosterOrders reacts to.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        // With PageNo 1 and PageSize 10, at most the first ten records are requested, and nothing
        // here asks for page 2.
        map.put("PageSize", 10);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        map.put("OrderState", 1);
        ((ServerOrderPresenter) presenter).selectSellServiceOrderList(JsonUtils.toJson(map), 1);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.family_foster_care_market;
    }

    @Override
    protected void initPresenter() {
        presenter = new ServerOrderPresenter();
    }

    @Override
    public void onResult(FamilyFosterOrderBean t, int type) {
        showFamilyFosterOrders(t,type);
    }

    /**
     * Replies with any other type, or with a Result other than "1" or "2", leave the screen as it
     * was.
     */
    public void showFamilyFosterOrders(FamilyFosterOrderBean secondhandMarketBeanMall, int type) {
        if (type == 1) {
            if (secondhandMarketBeanMall.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A new layout manager and adapter are installed on each matching reply, so the
                // previous list is replaced rather than appended to.
                FamilyFosterOrderAdapter secondhandOrderAdapter = new FamilyFosterOrderAdapter(R.layout.secondhand_market_item, secondhandMarketBeanMall.Data.Records, getActivity());
                rvProduct.setAdapter(secondhandOrderAdapter);
                llMall.setVisibility(View.GONE);
            } else if (secondhandMarketBeanMall.Result.equals("2")) {
                // Clearing the adapter empties the list while llMall is shown; the product and
                // service order fragments hide rvProduct instead.
                rvProduct.setAdapter(null);
                llMall.setVisibility(View.VISIBLE);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        // Builds the same request as initView, so the list is fetched again each time the fragment
        // resumes.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        map.put("PageSize", 10);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        map.put("OrderState", 1);
        ((ServerOrderPresenter) presenter).selectSellServiceOrderList(JsonUtils.toJson(map), 1);

    }

}
