/*
 * Shows the user's service orders with order state 2, thirty per page, and reloads them after an
 * action on an order succeeds. initView and onResume send the list request with request code 1,
 * and onResult reads every reply by its request code. The ServiceOrderAdapter is also handed the
 * presenter. Replies with codes 2 to 5 are read as ObjeckBean, and on success they show a message
 * and send the list request again.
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

public class MissedOrderServiceOrderFragment extends BaseFragment<ServiceOrderApi, Object> implements ResultListener<Object> {


    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    Unbinder unbinder;
    /**
     * Holds the adapter built by the latest code 1 reply whose Result was "1". It stays null until
     * such a reply arrives.
     */
    private ServiceOrderAdapter serviceOrderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.service_order_fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new ServiceOrderApi();
    }


    @Override
    protected void initView() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageNo", 1);
        params.put("PageSize", 30);
        params.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()), "UserID", 0));
        params.put("OrderState", 2);
        presenter.loadServiceOrders(JsonUtils.toJson(params), 1);
    }

    @Override
    protected void initData() {

    }

    /**
     * data is typed Object because the request codes carry different beans, so each branch casts
     * it: code 1 to ServiceOrderBean, codes 2 to 5 to ObjeckBean. A reply whose class does not
     * match its code throws ClassCastException.
     */
    @Override
    public void onResult(Object data, int requestCode) {
        if (requestCode == 1) {
            ServiceOrderBean order = (ServiceOrderBean) data;

            // Result "1" replaces the adapter with one over order.Data.Records and makes the list
            // visible. Result "2" hides the list and shows llMall but leaves the old adapter
            // attached. Any other value changes nothing.
            if (order.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                serviceOrderAdapter = new ServiceOrderAdapter(R.layout.service_order_item, order.Data.Records, getActivity(), presenter);
                rvProduct.setAdapter(serviceOrderAdapter);
                rvProduct.setVisibility(View.VISIBLE);
                llMall.setVisibility(View.GONE);
            } else if (order.Result.equals("2")) {
                rvProduct.setVisibility(View.GONE);
                llMall.setVisibility(View.VISIBLE);
            }
        }
        // Codes 2 to 5 are handled the same way. On Result "1" the message is shown and initView
        // sends the code 1 request again. That reply arrives later and replaces the adapter, so
        // notifyDataSetChanged only redraws the current adapter in the meantime. Any other Result
        // gets no feedback.
        if (requestCode == 2) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                serviceOrderAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 3) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                serviceOrderAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 4) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                serviceOrderAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 5) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                serviceOrderAdapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        super.onResume();
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageNo", 1);
        params.put("PageSize", 30);
        // Same request as initView, with the same UserId lookup that throws if no context is
        // attached.
        params.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()), "UserID", 0));
        params.put("OrderState", 2);
        presenter.loadServiceOrders(JsonUtils.toJson(params), 1);
    }
}
