/*
 * Lists the user's product orders with order state 2, thirty per page, and reloads them when an
 * action on an order succeeds. initView sends the list request with request code 1 through
 * ProductOrderManageApi, and onResult dispatches every reply by its code. The OrderListAdapter
 * receives the same presenter. Replies with codes 2 to 6 come back as ObjeckBean and, on success,
 * show their message and request the list again. This class adds no onResume reload of its own.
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

public class MissedProductOrderFragment extends BaseFragment<ProductOrderManageApi, Object> implements ResultListener<Object> {


    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    Unbinder unbinder;
    /**
     * Set only when a code 1 reply with Result "1" arrives, and replaced by each later such reply.
     */
    private OrderListAdapter productOrderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.product_order_fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new ProductOrderManageApi();

    }

    @Override
    protected void initView() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("PageNo", 1);
        params.put("PageSize", 30);
        params.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()), "UserID", 0));
        params.put("OrderState", 2);
        presenter.loadProductOrderList(JsonUtils.toJson(params), 1);

    }

    @Override
    protected void initData() {

    }

    /**
     * The reply type depends on the request code: code 1 is cast to ProductOrderListBean and codes
     * 2 to 6 to ObjeckBean. A mismatched object throws ClassCastException, and codes outside 1 to
     * 6 are ignored.
     */
    @Override
    public void onResult(Object data, int requestCode) {
        if (requestCode == 1) {
            ProductOrderListBean productOrder = (ProductOrderListBean) data;

            // Result "1" builds a new layout manager and an adapter over
            // productOrder.Data.Records, shows the list and hides llMall. Result "2" swaps the two
            // visibilities but keeps the previous adapter.
            if (productOrder.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                productOrderAdapter = new OrderListAdapter(R.layout.product_order_item, productOrder.Data.Records, getActivity(), presenter);
                rvProduct.setAdapter(productOrderAdapter);
                rvProduct.setVisibility(View.VISIBLE);
                llMall.setVisibility(View.GONE);
            } else if (productOrder.Result.equals("2")) {
                rvProduct.setVisibility(View.GONE);
                llMall.setVisibility(View.VISIBLE);
            }
        }
        // Codes 2 to 6 share one pattern. When getResult is "1", the message is toasted and
        // initView sends the code 1 request again, whose reply later installs a fresh adapter.
        // notifyDataSetChanged acts on the adapter current at that moment. A failed Result is not
        // reported.
        if (requestCode == 2) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                productOrderAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 3) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                productOrderAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 4) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                productOrderAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 5) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                productOrderAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == 6) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                productOrderAdapter.notifyDataSetChanged();
            }
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class supplies the view and the fields are bound to it. The returned unbinder
        // must be released in onDestroyView, and it throws if it is released twice.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
