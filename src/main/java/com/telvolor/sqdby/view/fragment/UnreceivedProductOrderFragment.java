/*
 * Loads page 1 of the stored user's product orders with OrderState 4 through ProductOrderManageApi
 * and lists them with OrderListAdapter, switching to llMall when the reply's Result is "2".
 * initView sends the request, and onResult receives every reply by int type: 1 carries a
 * ProductOrderListBean, and 2 to 6 carry an ObjeckBean. For types 2 to 6, a "1" result shows the
 * message and calls initView to fetch the list again. There is no onResume refresh here, so the
 * list is fetched only through initView.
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

public class UnreceivedProductOrderFragment extends BaseFragment<ProductOrderManageApi, Object> implements ResultListener<Object> {

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    Unbinder unbinder;
    /**
     * Assigned only in the type 1 branch; each successful list reply swaps in a new adapter built
     * over that reply's records.
     */
    private OrderListAdapter productOrderAdapter;
    @Override
    protected void initView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        map.put("PageSize", 30);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()), "UserID", 0));
        // OrderState 4 is the only value that differs from the unpaid product request; page 1 with
        // size 30 means at most 30 orders appear.
        map.put("OrderState", 4);
        presenter.loadProductOrderList(JsonUtils.toJson(map), 1);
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
        presenter = new ProductOrderManageApi();
    }

    @Override
    public void onResult(Object t, int type) {
        if (type == 1) {
            ProductOrderListBean t1 = (ProductOrderListBean) t;
            // Result is compared as a string; values other than "1" and "2" leave both views
            // unchanged.
            if (t1.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                productOrderAdapter = new OrderListAdapter(R.layout.product_order_item, t1.Data.Records, getActivity(), presenter);
                // rvProduct is made visible again because an earlier "2" reply may have hidden it.
                rvProduct.setAdapter(productOrderAdapter);
                rvProduct.setVisibility(View.VISIBLE);
                llMall.setVisibility(View.GONE);
            } else if (t1.Result.equals("2")) {
                rvProduct.setVisibility(View.GONE);
                llMall.setVisibility(View.VISIBLE);
            }
        }
        // Types 2 to 6 share one body; the cast to ObjeckBean assumes the presenter delivers that
        // bean for these codes.
        if (type == 2) {
            ObjeckBean objeckBean = (ObjeckBean) t;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                // initView doubles as the refresh and sends a fresh type 1 request; the notify
                // below touches only the adapter that is attached before that reply arrives.
                initView();
                productOrderAdapter.notifyDataSetChanged();
            }
        }

        if (type ==3) {
            ObjeckBean objeckBean = (ObjeckBean) t;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                productOrderAdapter.notifyDataSetChanged();
            }

        }

        if (type == 4) {
            ObjeckBean objeckBean = (ObjeckBean) t;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                productOrderAdapter.notifyDataSetChanged();
            }

        }

        if (type == 5) {
            ObjeckBean objeckBean = (ObjeckBean) t;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                productOrderAdapter.notifyDataSetChanged();
            }

        }

        if (type == 6) {
            ObjeckBean objeckBean = (ObjeckBean) t;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                productOrderAdapter.notifyDataSetChanged();
            }

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A new unbinder is stored for each created view, so onDestroyView releases the binding of
        // the current view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null; replies arriving later are dropped.
        unbinder.unbind();
    }
}
