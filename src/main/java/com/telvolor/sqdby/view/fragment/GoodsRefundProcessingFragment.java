/*
 * Lists the user's refund records. initView asks ReturnOrderPresenter for page 1, with up to 30
 * records, OrderState 0 and the stored UserID, under request code 1. onResult then fills the
 * RecyclerView with a RefundRecordAdapter and also hands that adapter the presenter. initData is
 * left empty because the request is already sent from initView.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ReturnOrderPresenter;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.GoodRefundsRecordBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.RefundRecordAdapter;

import java.util.HashMap;
import java.util.Objects;

public class GoodsRefundProcessingFragment extends BaseFragment<ReturnOrderPresenter, Object> implements ResultListener<Object> {
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    Unbinder unbinder;

    @Override
    protected void initView() {
        // UserId comes from the stored UserID, with 0 as the default when none is saved.
        HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("PageSize", 30);
                hashMap.put("PageNo", 1);
                hashMap.put("OrderState", 0);
                hashMap.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
                presenter.requestProductRefundsRecordList(JsonUtils.toJson(hashMap), 1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_refund_processing_fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new ReturnOrderPresenter();
    }

    /**
     * Only code 1 is handled. The object is cast to GoodRefundsRecordBean, so another type under
     * code 1 throws ClassCastException. If Result is not "1", the list stays empty.
     */
    @Override
    public void onResult(Object object, int requestCode) {
        switch (requestCode) {
            case 1:
                GoodRefundsRecordBean bean = (GoodRefundsRecordBean) object;
                if (bean.Result.equals("1")) {
                    rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // A new adapter is built for every successful response, replacing the earlier
                    // one.
                    rvProduct.setAdapter(new RefundRecordAdapter(R.layout.goods_refund_processing_item, bean.Data.Records, getActivity(), presenter));
                }
                break;
        }
    }

    /**
     * Binds rvProduct to the inflated view; onDestroyView releases it through the stored Unbinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
