/*
 * Shows page 1 of the stored user's service orders with OrderState 1, fetched through
 * ServiceOrderApi, as a vertical list, or the llMall placeholder when the reply's Result is "2".
 * The same request is sent from initView and again from every onResume. Replies come to onResult
 * by int type: 1 carries a ServiceOrderBean that rebuilds the list, and 2 to 5 carry an
 * ObjeckBean. An ObjeckBean with a "1" result shows its message and sends the list request again
 * by calling initView.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class UnpaidServiceOrderFragment extends BaseFragment<ServiceOrderApi, Object> implements ResultListener<Object> {

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    Unbinder unbinder;
    /**
     * Null until the first type 1 reply with Result "1", and replaced by a fresh instance on every
     * such reply.
     */
    private ServiceOrderAdapter serviceOrderAdapter;
    @Override
    protected void initView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        // PageSize 30 on PageNo 1 caps the list at 30 orders; no request here moves to another
        // page.
        map.put("PageSize", 30);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()), "UserID", 0));
        map.put("OrderState", 1);
        presenter.loadServiceOrders(JsonUtils.toJson(map), 1);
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
    public void onResult(Object t, int type) {
        if (type == 1) {
            ServiceOrderBean t1 = (ServiceOrderBean) t;
            if (t1.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The adapter is given the same ServiceOrderApi instance that the fragment sends
                // its own requests through.
                serviceOrderAdapter = new ServiceOrderAdapter(R.layout.service_order_item, t1.Data.Records, getActivity(),presenter);
                rvProduct.setAdapter(serviceOrderAdapter);
                rvProduct.setVisibility(View.VISIBLE);
                llMall.setVisibility(View.GONE);
            } else if (t1.Result.equals("2")) {
                // On "2" the list is hidden, but its previous adapter stays attached; a later "1"
                // reply installs a new adapter and makes the list visible again.
                rvProduct.setVisibility(View.GONE);
                llMall.setVisibility(View.VISIBLE);
            }
        }

        // Types 2 to 5 are handled identically; this fragment has no branch for type 6, unlike the
        // product order fragments.
        if (type == 2) {
            ObjeckBean objeckBean = (ObjeckBean) t;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                // initView is reused here as the refresh and sends a new type 1 request;
                // notifyDataSetChanged then acts on the adapter that stays attached until that
                // reply replaces it.
                initView();
                serviceOrderAdapter.notifyDataSetChanged();
            }
        }

        if (type ==3) {
            ObjeckBean objeckBean = (ObjeckBean) t;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                serviceOrderAdapter.notifyDataSetChanged();
            }

        }

        if (type == 4) {
            ObjeckBean objeckBean = (ObjeckBean) t;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                serviceOrderAdapter.notifyDataSetChanged();
            }

        }

        if (type == 5) {
            ObjeckBean objeckBean = (ObjeckBean) t;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                serviceOrderAdapter.notifyDataSetChanged();
            }

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        // Builds the same request as initView, so the list is fetched again on each resume.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        map.put("PageSize", 30);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()), "UserID", 0));
        map.put("OrderState", 1);
        presenter.loadServiceOrders(JsonUtils.toJson(map), 1);

    }
}
