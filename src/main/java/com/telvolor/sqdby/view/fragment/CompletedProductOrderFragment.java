/*
 * Shows a user's product orders in one list by requesting page 1 of up to 30 orders with
 * OrderState 5 through ProductOrderManageApi. initView sends the request, and every reply comes
 * back to onResult with an int tag. Tag 1 carries the list. Tags 2 to 6 carry the outcome of an
 * action; on success the fragment shows the server message and requests the list again. The
 * adapter is also handed the presenter. ButterKnife binds the two views in onCreateView and
 * releases them in onDestroyView.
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

/**
 * 已完成的订单
 * 返回 空白页
 */
public class CompletedProductOrderFragment extends BaseFragment<ProductOrderManageApi, Object> implements ResultListener<Object> {
    /**
     * The order list, made visible when a tag-1 reply has Result "1".
     */
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    /**
     * Empty-state container, shown instead of the list when Result is "2".
     */
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    /**
     * Handle returned by ButterKnife.bind in onCreateView and released once in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Kept as a field so the action branches of onResult can redraw it. It stays null until a
     * tag-1 reply with Result "1" has arrived.
     */
    private OrderListAdapter adapter;

    @Override
    protected void initView() {
        // The JSON body holds page 1, 30 rows, the saved "UserID" with 0 passed as its fallback,
        // and order state 5. requireNonNull throws if the fragment has no context.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        map.put("PageSize", 30);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()), "UserID", 0));
        map.put("OrderState", 5);
        // Tag 1 marks the reply as the order list for onResult.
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

    /**
     * Dispatches on the tag t, so each reply must match the cast for its tag: ProductOrderListBean
     * for tag 1 and ObjeckBean for tags 2 to 6. Any other type fails with ClassCastException.
     */
    @Override
    public void onResult(Object data, int t) {
        if (t == 1) {
            ProductOrderListBean listBean = (ProductOrderListBean) data;
            // Result "1" builds a new layout manager and adapter from Data.Records on every reply,
            // replacing the previous ones, and swaps the empty state for the list.
            if (listBean.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new OrderListAdapter(R.layout.product_order_item, listBean.Data.Records, getActivity(), presenter);
                rvProduct.setAdapter(adapter);
                rvProduct.setVisibility(View.VISIBLE);
                llMall.setVisibility(View.GONE);
            } else if (listBean.Result.equals("2")) {
                rvProduct.setVisibility(View.GONE);
                llMall.setVisibility(View.VISIBLE);
            }
        }
        // Tags 2 to 6 share one flow. On Result "1" the message is toasted, initView sends a fresh
        // tag-1 request, and the current adapter is told to redraw. The fresh list arrives later
        // as its own tag-1 reply and builds a new adapter.
        if (t == 2) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        if (t == 3) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        if (t == 4) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        if (t == 5) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        if (t == 6) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objeckBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds the annotated fields to the view produced by the base class. The returned Unbinder is
     * needed in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * After unbinding, rvProduct and llMall are null until the next onCreateView binds them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
