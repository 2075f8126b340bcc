/*
 * Lists a user's house orders and reloads that list after further results. initView and onResume
 * both send the same page-1 request through HouseOrderPresenter with request code 1: 10 per page,
 * OrderState 0, ModelType 2. onResult either fills the RecyclerView or shows ll_mall. The same
 * presenter is passed to the adapter. Results for request codes 2 and 3 toast the server message
 * and send the list request again.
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
import com.telvolor.sqdby.presenter.HouseOrderPresenter;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.HouseOrderListBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.HouseOrderAdapter;

import java.util.HashMap;
import java.util.Objects;

public class SecondHandHouseAllOrderFragment extends BaseFragment<HouseOrderPresenter, Object> implements ResultListener<Object> {

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    Unbinder unbinder;
    /**
     * Recreated on each successful list result; codes 2 and 3 call notifyDataSetChanged on it, so
     * they rely on a code 1 success having arrived first.
     */
    private HouseOrderAdapter adapter;

    @Override
    protected void initView() {
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("PageNo",1);
        hashMap.put("PageSize",10);
        // UserId is read through SpUtils under "UserID" with 0 passed as the default.
        hashMap.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        hashMap.put("OrderState",0);
        hashMap.put("ModelType",2);
        presenter.requestHouseOrderList(JsonUtils.toJson(hashMap),1);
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
        presenter=new HouseOrderPresenter();
    }

    @Override
    public void onResult(Object object, int requestCode) {
        if (requestCode==1){
            HouseOrderListBean houseOrderListBean = (HouseOrderListBean) object;
            // "1" shows the list and hides ll_mall, "2" does the reverse, and any other value
            // leaves both visibilities as they were.
            if (houseOrderListBean.Result.equals("1")){
                rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new HouseOrderAdapter(R.layout.rentalhouseallorder_item, houseOrderListBean.Data.Records, getActivity(), presenter);
                rvProduct.setAdapter(adapter);
                llMall.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
            }else if (houseOrderListBean.Result.equals("2")){
                llMall.setVisibility(View.VISIBLE);
                rvProduct.setVisibility(View.GONE);
            }
        }

        // Codes 2 and 3 are handled identically, each casting the result to ObjeckBean and acting
        // only on Result "1".
        if (requestCode==2){
            ObjeckBean objeckBean = (ObjeckBean) object;
            if (objeckBean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),objeckBean.getMessage());
                // Re-sends the page-1 request; when that answer comes back, the code 1 branch
                // replaces the adapter with a new one.
                initView();
                adapter.notifyDataSetChanged();
            }
        }

        if (requestCode==3){
            ObjeckBean objeckBean = (ObjeckBean) object;
            if (objeckBean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),objeckBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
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
        // Same parameters as initView, so the two maps must be kept in step whenever the request
        // changes.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("PageNo",1);
        hashMap.put("PageSize",10);
        hashMap.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        hashMap.put("OrderState",0);
        hashMap.put("ModelType",2);
        presenter.requestHouseOrderList(JsonUtils.toJson(hashMap),1);
    }
}
