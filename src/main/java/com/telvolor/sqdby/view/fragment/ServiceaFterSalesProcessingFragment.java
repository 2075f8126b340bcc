/*
 * Lists the user's service refund records for order state 0. initView sends a first-page query of
 * 30 records through ReturnOrderPresenter. onResult renders each type 1 reply into a fresh
 * ServiceRefundAdapter, which also receives the presenter. On a successful type 2 reply, onResult
 * toasts the message and sends the same query again, so the list is rebuilt from the server.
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
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.ServiceRefundBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.ServiceRefundAdapter;

import java.util.HashMap;
import java.util.Objects;

public class ServiceaFterSalesProcessingFragment extends BaseFragment<ReturnOrderPresenter, Object> implements ResultListener<Object> {

    Unbinder unbinder;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;

    private ServiceRefundAdapter adapter;
    @Override
    protected void initView() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("PageSize",30);
        map.put("PageNo",1);
        // The state value is the only difference from the query in Service_After_SaleFragment,
        // which asks for state 1.
        map.put("OrderState",0);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        // Tag 1 routes the reply to the list-rendering branch of onResult.
        presenter.requestServerRefundsRecordList(JsonUtils.toJson(map),1);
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
    public void onResult(Object o, int type) {
        // Only Result "1" swaps in a new adapter; any other result leaves the previous list on
        // screen.
        if (type ==1 ){
            ServiceRefundBean bean = (ServiceRefundBean) o;
            if (bean.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new ServiceRefundAdapter(R.layout.merchan_disrefund_item, bean.Data.Records, getActivity(), presenter);
                rvProduct.setAdapter(adapter);
            }
        }
        if (type == 2){
            ObjeckBean bean = (ObjeckBean) o;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
                adapter.notifyDataSetChanged();
                // This rebuilds the exact query from initView. Its type 1 reply creates a new
                // adapter, so the notifyDataSetChanged above only redraws the old rows until that
                // reply arrives.
                HashMap<String,Object> map = new HashMap<>();
                map.put("PageSize",30);
                map.put("PageNo",1);
                map.put("OrderState",0);
                map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
                presenter.requestServerRefundsRecordList(JsonUtils.toJson(map),1);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view is bound after the base class inflates it, and the unbinder is kept for
        // onDestroyView.
        unbinder =  ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
