/*
 * Shows the user's second-hand market orders loaded through PersonalProductOrderApi. initView and
 * each onResume request page 1 of 10 records with OrderState 0 for the stored user id, tagged as
 * type 1. onResult passes the bean to showOrders, which handles only type 1. Result "1" fills the
 * list with a new SecondHandOrderAdapter and hides llMall, and Result "2" clears the list and
 * shows llMall. The views are bound in onCreateView and released in onDestroyView.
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
import com.telvolor.sqdby.presenter.PersonalProductOrderApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.AllOrderListBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.SecondHandOrderAdapter;

import java.util.HashMap;
import java.util.Objects;

public class AllSecondHandMarketOrderFragment extends BaseFragment implements ResultListener<AllOrderListBean> {
    /**
     * Kept from ButterKnife.bind so onDestroyView can null the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;

    @Override
    public void onResult(AllOrderListBean data, int type) {
        // type 1 marks the order-list request sent by initView and onResume.
        showOrders(data,type);
    }

    @Override
    protected void initView() {
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("PageNo", 1);
        params2.put("PageSize", 10);
        // requireNonNull throws NullPointerException if the fragment is detached when the request
        // is built; 0 is the fallback passed to SpUtils.get.
        params2.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        params2.put("OrderState", 0);
        ((PersonalProductOrderApi) presenter).loadProductOrders(JsonUtils.toJson(params2), 1);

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
        // initView and onResume cast presenter to PersonalProductOrderApi, so this assignment must
        // keep that type.
        presenter = new PersonalProductOrderApi();
    }

    public void showOrders(AllOrderListBean bean, int type){
        // Any other type is ignored.
        if (type==1){
        if (bean.Result.equals("1")){
            // Each successful load builds a new manager and adapter, replacing any earlier rows.
            rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
            SecondHandOrderAdapter adapter = new SecondHandOrderAdapter(R.layout.secondhand_market_item,
                    bean.Data.Records, getActivity());
            rvProduct.setAdapter(adapter);
            llMall.setVisibility(View.GONE);
        }else if (bean.Result.equals("2")){
            // Clearing the adapter keeps stale rows from showing with the empty-state layout; an
            // unexpected Result changes nothing.
            rvProduct.setAdapter(null);
            llMall.setVisibility(View.VISIBLE);
        }
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // The layout from getLayoutId must hold both rvProduct and ll_mall or binding fails.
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
        // Reloads the list each time the fragment resumes, with the same request as initView.
        super.onResume();
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("PageNo", 1);
        params2.put("PageSize", 10);
        params2.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        params2.put("OrderState", 0);
        ((PersonalProductOrderApi) presenter).loadProductOrders(JsonUtils.toJson(params2), 1);
    }
}
