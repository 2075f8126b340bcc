/*
 * Lists the user's service orders through a ServiceOrderApi presenter. initView and onResume both
 * request page 1 of 30 records with OrderState 0 for the stored user id as type 1. A type 1 result
 * builds a ServiceOrderAdapter that also holds the presenter, or shows the empty-state layout
 * llMall. Types 2 to 5 with Result "1" show the server message and call initView again to resend
 * the list request. Six views are bound in onCreateView and released in onDestroyView.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class AllServiceOrderFragment extends BaseFragment<ServiceOrderApi, Object> implements ResultListener<Object> {
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.image_no_mall)
    ImageView imageNoMall;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.tv_def)
    TextView tvDef;
    @BindView(R.id.bt_Refresh)
    Button btRefresh;
    /**
     * Stored from ButterKnife.bind; onDestroyView calls unbind on it to null all six bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    /**
     * Assigned only by a successful type 1 result; types 2 to 5 call notifyDataSetChanged on it,
     * so a list must have loaded first.
     */
    private ServiceOrderAdapter adapter;

    @Override
    protected void initView() {
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("PageNo", 1);
        // The page size is 30 here, against 10 in the other order lists; onResume uses the same
        // value.
        params2.put("PageSize", 30);
        // requireNonNull throws NullPointerException if the fragment has no context.
        params2.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()), "UserID", 0));
        params2.put("OrderState", 0);
        presenter.loadServiceOrders(JsonUtils.toJson(params2), 1);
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
        // presenter is typed as ServiceOrderApi through the BaseFragment generics, so it is called
        // without a cast.
        presenter = new ServiceOrderApi();
    }

    @Override
    public void onResult(Object data, int type) {
        if (type == 1) {
            // Type 1 data must be a ServiceOrderBean or this cast throws ClassCastException.
            ServiceOrderBean bean = (ServiceOrderBean) data;
            // Each success builds a new adapter, replacing earlier rows; Result "2" clears the
            // adapter so old rows do not show with the empty state.
            if (bean.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new ServiceOrderAdapter(R.layout.service_order_item,
                        bean.Data.Records, getActivity(), presenter);
                rvProduct.setAdapter(adapter);
                llMall.setVisibility(View.GONE);
            }else if (bean.Result.equals("2")){
                rvProduct.setAdapter(null);
                llMall.setVisibility(View.VISIBLE);

            }
        }
        if (type == 2) {
            // Types 2 to 5 carry an ObjeckBean; a Result other than "1" gives no toast and no
            // reload.
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
                // initView is reused to resend the list request; the new rows arrive as a later
                // type 1 result.
                initView();
                // Redraws the current adapter with its existing rows, since the reload has only
                // been started.
                adapter.notifyDataSetChanged();
            }
        }
        // Types 3 to 5 repeat the type 2 handling unchanged.
        if (type == 3) {
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        if (type == 4) {
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        if (type == 5) {
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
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
        // The bound views are null after this until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        // Resends the initView request so the list refreshes on every resume.
        super.onResume();
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("PageNo", 1);
        params2.put("PageSize", 30);
        params2.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()), "UserID", 0));
        params2.put("OrderState", 0);
        presenter.loadServiceOrders(JsonUtils.toJson(params2), 1);
    }
}
