/*
 * Lists the user's house orders for ModelType 1 and OrderState 2, or shows the llMall panel
 * instead. It uses the same layout, presenter and adapter as the all-orders list and differs only
 * in the OrderState it sends. initView and onResume send the type-1 list query. onResult builds
 * the list from type-1 replies and reloads after type-2 or type-3 replies with Result "1". The
 * adapter field links those replies: list replies set it and action replies notify it.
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

public class RentalHouseBookOrderFragment extends BaseFragment<HouseOrderPresenter,Object> implements ResultListener<Object> {


    @BindView(R.id.rvProduct)        RecyclerView rvProduct;
    @BindView(R.id.ll_mall)    LinearLayout llMall;
    Unbinder unbinder;
    /**
     * Set by each successful list reply. The type-2 and type-3 branches read it, so a list must
     * have loaded before either of them runs.
     */
    private HouseOrderAdapter adapter;

    @Override
    protected void initView() {
        HashMap<String , Object> map = new HashMap<String, Object>();
        map.put("PageNo",1);
        map.put("PageSize",10);
        map.put("UserId",SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        // OrderState 2 is the only value in this query that differs from the all-orders query.
        map.put("OrderState",2);
        map.put("ModelType",1);
        presenter.requestHouseOrderList(JsonUtils.toJson(map),1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        // Reuses the all-orders layout, but only rvProduct and llMall are bound here.
        return R.layout.rentalhouseallordrt_fragment;
    }

    @Override
    protected void initPresenter() {
          presenter= new HouseOrderPresenter();
    }

    @Override
    public void onResult(Object o, int type) {
        if(type==1){
            HouseOrderListBean bean = (HouseOrderListBean) o;
            // Result "1" rebuilds the adapter from bean.Data.Records and shows the list. Result
            // "2" shows llMall instead. Other codes leave the views as they are.
            if(bean.Result.equals("1")){
                rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new HouseOrderAdapter(R.layout.rentalhouseallorder_item,bean.Data.Records,getActivity(),presenter);
                rvProduct.setAdapter(adapter);
                llMall.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
            }else  if(bean.Result.equals("2")){
                llMall.setVisibility(View.VISIBLE);
                rvProduct.setVisibility(View.GONE);
            }
        }
        // order actions from the list: show the message and reload
        if(type==2){
            // A type-2 or type-3 reply must carry an ObjeckBean, or this cast throws.
            ObjeckBean objectBean= (ObjeckBean) o;
            if(objectBean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),objectBean.getMessage());
                // initView sends the OrderState 2 query again. The notify call redraws the adapter
                // held now, until the new reply replaces it.
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        // Same handling as type 2: on Result "1" it shows the message and reloads; any other
        // result is ignored.
        if(type==3){
            ObjeckBean objectBean= (ObjeckBean) o;
            if(objectBean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),objectBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HashMap<String , Object> map = new HashMap<String, Object>();
        map.put("PageNo",1);
        map.put("PageSize",10);
        map.put("UserId",SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        map.put("OrderState",2);
        map.put("ModelType",1);
        // This is the same query as initView, so each resume reloads page 1 of these orders.
        presenter.requestHouseOrderList(JsonUtils.toJson(map),1);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rvProduct and llMall after the base class has created the view. The unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both bound views; onResult must not run after this point.
        unbinder.unbind();

    }
}
