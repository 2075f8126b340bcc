/*
 * Shows the current user's service refund records for order state 1 in a list. initView builds a
 * first-page query of 30 records and passes it to the ReturnOrderPresenter. Replies come back
 * through onResult: type 1 carries the record list, and type 2 carries a status with a message.
 * The list adapter is handed the same presenter. View fields are bound in onCreateView and
 * released in onDestroyView.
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

public class Service_After_SaleFragment extends BaseFragment<ReturnOrderPresenter, Object> implements ResultListener<Object> {

    Unbinder unbinder;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;

    private ServiceRefundAdapter adapter;
    @Override
    protected void initView() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("PageSize",30);
        map.put("PageNo",1);
        map.put("OrderState",1);
        // The user id is read through SpUtils under key "UserID" with default 0. requireNonNull
        // makes a detached fragment fail here, before the request is built.
        map.put("UserId",SpUtils.get(Objects.requireNonNull(getActivity()),"UserID",0));
        // Tag 1 matches the type 1 branch of onResult, which renders the list.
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
        // Only a Result of "1" fills the list; any other value leaves the screen as it was. Each
        // successful reply sets a new layout manager and a new ServiceRefundAdapter, so it
        // replaces the whole list.
        if (type ==1 ){
            ServiceRefundBean bean = (ServiceRefundBean) o;
            if (bean.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter = new ServiceRefundAdapter(R.layout.merchan_disrefund_item, bean.Data.Records, getActivity(), presenter);
                rvProduct.setAdapter(adapter);
            }
        }
        // On Result "1" the server message is toasted and the existing adapter redraws its current
        // rows. No new query is sent from here.
        if (type == 2){
            ObjeckBean bean = (ObjeckBean) o;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), bean.getMessage());
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view the base class has just inflated. The unbinder is kept so that
        // onDestroyView can null the bound fields.
        unbinder =  ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
