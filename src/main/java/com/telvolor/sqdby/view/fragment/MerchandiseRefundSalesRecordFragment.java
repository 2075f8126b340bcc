/*
 * Lists the user's merchandise refund records in one RecyclerView. initView asks the presenter for
 * the first page of records (page size 30, order state 1) for the stored user id, and a code 1
 * reply installs an adapter over the returned records. A code 2 reply carries an ObjeckBean. On
 * success its message is shown and the same list request is repeated, so the list is rebuilt from
 * a fresh reply.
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
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.GoodRefundsRecordBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.presenter.ReturnOrderPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.adapater.RefundRecordAdapter;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;
import java.util.Objects;

public class MerchandiseRefundSalesRecordFragment extends BaseFragment<ReturnOrderPresenter, Object> implements ResultListener<Object> {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;

    @Override
    protected void initView() {
        // Only page 1 with size 30 is requested, and the user id defaults to 0 when none is
        // stored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageSize", 30);
        map.put("PageNo", 1);
        map.put("OrderState", 1);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        presenter.requestProductRefundsRecordList(JsonUtils.toJson(map), 1);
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

    @Override
    public void onResult(Object data, int requestCode) {
        switch (requestCode) {
            case 1:
                GoodRefundsRecordBean bean = (GoodRefundsRecordBean) data;
                // The list changes only when Result is "1". Each success installs a fresh layout
                // manager and adapter, which replace whatever was shown; the adapter also receives
                // the activity and the presenter.
                if (bean.Result.equals("1")) {
                    rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvProduct.setAdapter(new RefundRecordAdapter(R.layout.goods_refund_processing_item,bean.Data.Records,getActivity(),presenter));
                }
                break;
            case 2:
                // The cast assumes every code 2 reply is an ObjeckBean.
                ObjeckBean objeckBean = (ObjeckBean) data;

                // on success, show the message and reload the record list
                if (objeckBean.getResult().equals("1")) {
                    ToastUtils.showToast(getContext(), objeckBean.getMessage());

                    // Same parameters as initView. A change to one must be copied to the other, or
                    // the reload shows a different list than the first load.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("PageSize", 30);
                    map.put("PageNo", 1);
                    map.put("OrderState", 1);

                    map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
                    presenter.requestProductRefundsRecordList(JsonUtils.toJson(map),1);

                }

                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding follows the base call because ButterKnife looks up rvProduct under the returned
        // root.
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
