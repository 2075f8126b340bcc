/*
 * Lists the user's product orders through a ProductOrderManageApi presenter and handles follow-up
 * results. initView and reloadData send the same request: page 1, 10 records, OrderState 0, the
 * stored user id and type 1. For type 1, onResult builds an OrderListAdapter, which is also handed
 * the presenter, or shows the empty-state layout. For types 2 to 6 with Result "1", it shows the
 * server message and sends the list request again. Unlike the other order fragments, nothing here
 * reloads on resume.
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
import com.telvolor.sqdby.presenter.ProductOrderManageApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.ProductOrderListBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.OrderListAdapter;

import java.util.HashMap;
import java.util.Objects;

public class AllProductOrderFragment extends BaseFragment<ProductOrderManageApi, Object> implements ResultListener<Object> {
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;
    /**
     * Assigned only on a successful type 1 result; types 2 to 6 call notifyDataSetChanged on it,
     * so they expect a list to have loaded first.
     */
    private OrderListAdapter adapter;
    @Override
    protected void initView() {
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("PageNo", 1);
        params2.put("PageSize", 10);
        // requireNonNull throws NullPointerException if the fragment has no context when the
        // request is built.
        params2.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()),"UserID",0));
        params2.put("OrderState", 0);
        presenter.loadProductOrderList(JsonUtils.toJson(params2), 1);
    }
    /**
     * Same request as initView, sent after a successful type 2 to 6 result so the list shows the
     * server's new state.
     */
    private void reloadData(){
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("PageNo", 1);
        params2.put("PageSize", 10);
        params2.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()),"UserID",0));
        params2.put("OrderState", 0);
        presenter.loadProductOrderList(JsonUtils.toJson(params2), 1);
    }
    @Override
    protected void initData() {

    }



    @Override
    protected int getLayoutId() {
        return R.layout.product_order_fragment;
    }

    @Override
    protected void initPresenter() {
        // The generic parameter of BaseFragment types presenter as ProductOrderManageApi, so no
        // cast is needed when it is called.
        presenter=new ProductOrderManageApi();
    }

    @Override
    public void onResult(Object data, int type) {
        if (type==1){
            // Type 1 data must be a ProductOrderListBean; any other class throws
            // ClassCastException here.
            ProductOrderListBean bean = (ProductOrderListBean) data;
            if (bean.Result.equals("1")){
                llMall.setVisibility(View.GONE);
                // Both visibilities are set so the list reappears after an earlier empty result,
                // and the empty branch hides the RecyclerView instead of clearing its adapter.
                rvProduct.setVisibility(View.VISIBLE);
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new OrderListAdapter(R.layout.product_order_item,
                        bean.Data.Records, getActivity(),presenter);
                rvProduct.setAdapter(adapter);
            }else if (bean.Result.equals("2")){
                rvProduct.setVisibility(View.GONE);
                llMall.setVisibility(View.VISIBLE);
            }
        }
        if (type==2){
            // Types 2 to 6 carry an ObjeckBean; a Result other than "1" gives no toast and no
            // reload.
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),bean.getMessage());
                reloadData();
                // reloadData only starts a request, so this call redraws the current adapter with
                // its existing rows; the new rows appear when the type 1 response builds a new
                // adapter.
                adapter.notifyDataSetChanged();
            }
        }
        // Types 3 to 6 repeat the type 2 handling unchanged.
        if (type==3){
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),bean.getMessage());
                reloadData();
                adapter.notifyDataSetChanged();
            }
        }
        if (type==4){
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),bean.getMessage());
                reloadData();
                adapter.notifyDataSetChanged();
            }
        }
        if (type==5){
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),bean.getMessage());
                reloadData();
                adapter.notifyDataSetChanged();
            }
        }
        if (type==6){
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),bean.getMessage());
                reloadData();
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, rvProduct and llMall are null until the next onCreateView.
        unbinder.unbind();
    }
}
