/*
 * Shows the user's family foster care service orders in state 4. A first-page query of 10 records
 * goes through a ServerOrderPresenter from initView and again from every onResume. Replies reach
 * onResult, which forwards them to showList. Because the class extends the raw BaseFragment,
 * presenter is cast to ServerOrderPresenter at each call.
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

public class ServingFamilyFosterCareMarketFragment extends BaseFragment implements ResultListener<FamilyFosterOrderBean> {
    Unbinder unbinder;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;

    /**
     * Every reply is forwarded, but showList acts only on type 1.
     */
    @Override
    public void onResult(FamilyFosterOrderBean bean, int type) {
        showList(bean,type);
    }

    @Override
    protected void initView() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("PageNo",1);
        map.put("PageSize",10);
        map.put("UserId",SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        // The state value 4 is the same one ServingServiceOrderFragment sends, but this class uses
        // a different presenter, request and page size.
        map.put("OrderState",4);
        ((ServerOrderPresenter) presenter).selectSellServiceOrderList(JsonUtils.toJson(map),1);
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
    /**
     * With Result "1", a new FamilyFosterOrderAdapter is built from bean.Data.Records and llMall
     * is hidden. With Result "2", llMall is shown and the list is left untouched. Any other
     * Result, or any type other than 1, changes nothing.
     */
    public void showList(FamilyFosterOrderBean bean,int type){
        if (type == 1){
            if (bean.Result.equals("1")){
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                FamilyFosterOrderAdapter adapter = new FamilyFosterOrderAdapter(R.layout.secondhand_market_item, bean.Data.Records, getActivity());
                rvProduct.setAdapter(adapter);
                llMall.setVisibility(View.GONE);
            }else if (bean.Result.equals("2")){
                llMall.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view is bound after the base class inflates it, and the unbinder is stored for
        // onDestroyView.
        unbinder =  ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Repeats the initView query, so the list is reloaded each time the fragment returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        HashMap<String,Object> map = new HashMap<>();
        map.put("PageNo",1);
        map.put("PageSize",10);
        map.put("UserId",SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        map.put("OrderState",4);
        ((ServerOrderPresenter) presenter).selectSellServiceOrderList(JsonUtils.toJson(map),1);
    }
}
