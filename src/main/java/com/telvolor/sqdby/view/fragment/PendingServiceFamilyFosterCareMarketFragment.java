/*
 * Lists the orders returned by selectSellServiceOrderList with OrderState 3 for the user stored
 * under UserID, falling back to an empty-state layout. initView and onResume each serialize a
 * page-1, 10-row request to JSON and pass it to the ServerOrderPresenter from initPresenter,
 * tagged with code 1. onResult forwards the response to showOrders, which draws it. ButterKnife
 * binds the two views in onCreateView and unbinds them in onDestroyView.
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
import com.telvolor.sqdby.presenter.ServerOrderPresenter;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.FamilyFosterOrderBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.FamilyFosterOrderAdapter;

import java.util.HashMap;
import java.util.Objects;

public class PendingServiceFamilyFosterCareMarketFragment extends BaseFragment implements ResultListener<FamilyFosterOrderBean> {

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
        // The user id comes from SpUtils under "UserID" with 0 as the default; getActivity() must
        // be non-null here or requireNonNull throws.
        params.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        params.put("OrderState",3);
        ((ServerOrderPresenter) presenter).selectSellServiceOrderList(JsonUtils.toJson(params),1);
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
    public void onResult(FamilyFosterOrderBean object, int code) {
        showOrders(object,code);
    }

    /**
     * Acts only on code 1. Result "1" replaces the adapter with a FamilyFosterOrderAdapter over
     * bean.Data.Records, which reuses the secondhand_market_item row layout, and hides llMall.
     * Result "2" clears the adapter and shows llMall. Other Result values change nothing.
     */
    public void showOrders(FamilyFosterOrderBean bean ,int code){
        if(code == 1){
        if (bean.Result.equals("1")){
            rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
            FamilyFosterOrderAdapter adapter = new FamilyFosterOrderAdapter(R.layout.secondhand_market_item,bean.Data.Records,getActivity());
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
        // Sends the initView request again on every resume, so the list is reloaded from page 1
        // whenever the fragment becomes active.
        super.onResume();
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageNo", 1);
        params.put("PageSize", 10);
        params.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        params.put("OrderState",3);
        ((ServerOrderPresenter) presenter).selectSellServiceOrderList(JsonUtils.toJson(params),1);
    }
}
