/*
 * Lists the user's service orders in state 4 and refreshes them after order actions. initView
 * builds a first-page query of 30 orders and sends it through ServiceOrderApi with tag 1, and
 * onResume sends the same query. onResult renders type 1 replies into a ServiceOrderAdapter that
 * is handed the presenter, switching between the list and llMall. Types 2 to 5 each carry an
 * ObjeckBean; on success they lead to a toast and a fresh query via initView.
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
import com.telvolor.sqdby.presenter.ServiceOrderApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.ServiceOrderBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.ServiceOrderAdapter;

import java.util.HashMap;
import java.util.Objects;

public class ServingServiceOrderFragment extends BaseFragment<ServiceOrderApi, Object> implements ResultListener<Object> {
    Unbinder unbinder;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    private ServiceOrderAdapter orderAdapter;
    @Override
    protected void initView() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("PageNo",1);
        map.put("PageSize",30);
        // Unlike the other order lists, this lookup uses getContext(). requireNonNull still fails
        // fast if the fragment is not attached.
        map.put("UserId",SpUtils.get(Objects.requireNonNull(getContext()),"UserID",0));
        map.put("OrderState",4);
        presenter.loadServiceOrders(JsonUtils.toJson(map),1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.service_order_fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new ServiceOrderApi();
    }

    @Override
    public void onResult(Object o, int type) {
        // Result "1" shows the list and hides llMall, and "2" does the reverse. Any other value
        // leaves both visibilities as they were.
        if (type == 1){
            ServiceOrderBean bean = (ServiceOrderBean) o;
            if (bean.Result.equals("1")){
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                // A new adapter is created on every successful reply, so it replaces whatever list
                // was shown.
                orderAdapter = new ServiceOrderAdapter(R.layout.service_order_item, bean.Data.Records, getActivity(),presenter);
                rvProduct.setAdapter(orderAdapter);
                rvProduct.setVisibility(View.VISIBLE);
                llMall.setVisibility(View.GONE);
            }else if (bean.Result.equals("2")){
                rvProduct.setVisibility(View.GONE);
                llMall.setVisibility(View.VISIBLE);
            }
        }
       // Types 2 through 5 are handled the same way. On Result "1" the message is toasted and
       // initView resends the list query. The old adapter then redraws until the type 1 reply
       // replaces it.
       if (type == 2){
            ObjeckBean bean = (ObjeckBean) o;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
                // Calling initView here reuses it as the reload routine; it only builds and sends
                // the query.
                initView();
                orderAdapter.notifyDataSetChanged();
            }
        }
       if (type == 3){
            ObjeckBean bean = (ObjeckBean) o;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
                initView();
                orderAdapter.notifyDataSetChanged();
            }
        }
        if (type == 4){
            ObjeckBean bean = (ObjeckBean) o;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
                initView();
                orderAdapter.notifyDataSetChanged();
            }
        }
        if (type == 5){
            ObjeckBean bean = (ObjeckBean) o;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
                initView();
                orderAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view is bound after the base class inflates it, and the unbinder is kept so
        // onDestroyView can release the fields.
        unbinder =  ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Resends the initView query on every resume, so the list is reloaded whenever the fragment
     * comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        HashMap<String,Object> map = new HashMap<>();
        map.put("PageNo",1);
        map.put("PageSize",30);
        map.put("UserId",SpUtils.get(Objects.requireNonNull(getContext()),"UserID",0));
        map.put("OrderState",4);
        presenter.loadServiceOrders(JsonUtils.toJson(map),1);
    }
}
