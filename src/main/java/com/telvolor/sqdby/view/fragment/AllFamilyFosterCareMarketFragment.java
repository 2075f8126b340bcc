/*
 * Shows a list of sell-service records fetched through ServerOrderPresenter. Both initView and
 * every onResume request page 1 of 10 records with OrderState 0 for the stored user id. The
 * presenter answers through onResult, which hands the bean to showOrders; only type 1 is acted on.
 * Result "1" installs a new adapter and hides the empty-state layout llMall, and Result "2" clears
 * the list and shows llMall. ButterKnife binds rvProduct and llMall in onCreateView and releases
 * them in onDestroyView, so showOrders needs a result to arrive while the views are bound.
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

public class AllFamilyFosterCareMarketFragment extends BaseFragment implements ResultListener<FamilyFosterOrderBean> {
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which sets rvProduct
     * and llMall back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;

    @Override
    public void onResult(FamilyFosterOrderBean data, int type) {
        // The type says which request produced the data; 1 is the list request sent from initView
        // and onResume.
        showOrders(data,type);
    }

    @Override
    protected void initView() {
        // The map is serialised to JSON, and the trailing 1 passed to selectSellServiceOrderList
        // is the type that later reaches showOrders.
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("PageNo", 1);
        params2.put("PageSize", 10);
        // The user id comes from SpUtils under key "UserID" with 0 as the fallback; requireNonNull
        // throws NullPointerException if the fragment has no activity at this point.
        params2.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        params2.put("OrderState", 0);
        ((ServerOrderPresenter) presenter).selectSellServiceOrderList(JsonUtils.toJson(params2), 1);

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
        // initView and onResume cast presenter to ServerOrderPresenter, so assigning another type
        // here would make those casts throw ClassCastException.
        presenter = new ServerOrderPresenter();
    }

    public void showOrders(FamilyFosterOrderBean bean,int type){
        // Results of any other type are ignored.
        if (type==1){
            if (bean.Result.equals("1")){
                // A new layout manager and adapter are built on each successful load, so a refresh
                // replaces the rows instead of appending; paging never moves past page 1.
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                FamilyFosterOrderAdapter adapter = new FamilyFosterOrderAdapter(R.layout.secondhand_market_item,
                        bean.Data.Records, getActivity());
                rvProduct.setAdapter(adapter);
                llMall.setVisibility(View.GONE);
            }else if (bean.Result.equals("2")){
                // Dropping the adapter removes rows from an earlier load so they do not show
                // beside the empty-state layout; a Result other than "1" or "2" leaves both views
                // untouched.
                rvProduct.setAdapter(null);
                llMall.setVisibility(View.VISIBLE);
            }
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Binding uses the view returned by the base class, so the layout from getLayoutId must
        // contain both bound ids.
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
        // Repeats the initView request so the list is reloaded every time the fragment resumes.
        super.onResume();
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("PageNo", 1);
        params2.put("PageSize", 10);
        params2.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        params2.put("OrderState", 0);
        ((ServerOrderPresenter) presenter).selectSellServiceOrderList(JsonUtils.toJson(params2), 1);
    }
}
