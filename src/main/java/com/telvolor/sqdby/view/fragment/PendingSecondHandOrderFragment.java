/*
 * Lists the second-hand orders with OrderState 1 for the user whose id is stored under UserID, or
 * shows an empty-state layout when there are none. initView and onResume send the same request
 * (page 1 with 10 rows, serialized to JSON) through the PersonalProductOrderApi presenter made in
 * initPresenter. The response comes back to onResult with a request code, and showOrders draws it.
 * Views are bound in onCreateView and released in onDestroyView.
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

public class PendingSecondHandOrderFragment extends BaseFragment implements ResultListener<AllOrderListBean> {

    Unbinder unbinder;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;

    @Override
    protected void initView() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageNo", 1);
        params.put("PageSize", 10);
        // SpUtils is asked for the "UserID" value with 0 as the default; requireNonNull throws if
        // the fragment has no activity at this point.
        params.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        params.put("OrderState", 1);
        ((PersonalProductOrderApi) presenter).loadProductOrders(JsonUtils.toJson(params), 1);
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
    public void onResult(AllOrderListBean obj, int code) {
        showOrders(obj,code);
    }

    /**
     * Only code 1 is handled. Result "1" sets a layout manager, builds a new adapter over
     * bean.Data.Records and hides llMall. Result "2" removes the adapter and shows llMall. Any
     * other Result leaves the screen unchanged.
     */
    public void showOrders(AllOrderListBean bean, int code) {
        if(code == 1){
            if (bean.Result.equals("1")){
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                SecondHandOrderAdapter adapter = new SecondHandOrderAdapter(R.layout.secondhand_market_item,bean.Data.Records,getActivity());
                rvProduct.setAdapter(adapter);
                llMall.setVisibility(View.GONE);
            } else if (bean.Result.equals("2")){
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
        // Repeats the initView request every time the fragment resumes, so returning to it reloads
        // page 1.
        super.onResume();
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageNo", 1);
        params.put("PageSize", 10);
        params.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        params.put("OrderState", 1);
        ((PersonalProductOrderApi) presenter).loadProductOrders(JsonUtils.toJson(params), 1);
    }
}
