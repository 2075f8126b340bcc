/*
 * Lists the user's family-foster orders for the order state sent in the request, with a "no data"
 * panel when there are none. The request goes through ServerOrderPresenter from initView and again
 * on every onResume, so the list refreshes when the screen returns. Results come back through
 * onResult into handleResult. A Result of "1" fills the list, "2" clears it and shows llMall, and
 * any other value leaves the views as they were.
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
import java.util.Map;
import java.util.Objects;

public class CompletedFamilyFosterCareMarketFragment extends BaseFragment implements ResultListener<FamilyFosterOrderBean> {
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    Unbinder unbinder;

    @Override
    public void onResult(FamilyFosterOrderBean data, int type) {
        handleResult(data, type);
    }

    @Override
    protected void initView() {
        // Asks for page 1 with 10 items, so only the first 10 orders can be shown. UserId defaults
        // to 0 when none is saved, and OrderState 5 is sent as is.
        Map<String, Object> map = new HashMap<>();
        map.put("PageNo",1);
        map.put("PageSize",10);
        map.put("UserId",SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        map.put("OrderState",5);
        ((ServerOrderPresenter)presenter).selectSellServiceOrderList(JsonUtils.toJson(map),1);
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
        presenter=new ServerOrderPresenter();
    }

    /**
     * Acts only on type 1. Result is compared with equals, so a null Result would throw here.
     */
    public void handleResult(FamilyFosterOrderBean bean,int type){
        if (type==1){
            if (bean.Result.equals("1")){
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A new layout manager and adapter replace the previous ones on each successful
                // result.
                FamilyFosterOrderAdapter adapter=new FamilyFosterOrderAdapter(R.layout.secondhand_market_item, bean.Data.Records,getActivity());
                rvProduct.setAdapter(adapter);
                llMall.setVisibility(View.GONE);
            }else if (bean.Result.equals("2")){
                // Removing the adapter keeps rows from an earlier result from showing under the
                // empty panel.
                rvProduct.setAdapter(null);
                llMall.setVisibility(View.VISIBLE);
            }

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rvProduct and llMall to the view built by BaseFragment.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; view code must not run after this.
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Repeats the initView request so the list is reloaded each time the fragment resumes.
        Map<String, Object> map = new HashMap<>();
        map.put("PageNo",1);
        map.put("PageSize",10);
        map.put("UserId",SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        map.put("OrderState",5);
        ((ServerOrderPresenter)presenter).selectSellServiceOrderList(JsonUtils.toJson(map),1);
    }
}
