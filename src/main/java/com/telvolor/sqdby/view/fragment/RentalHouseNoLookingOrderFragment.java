/*
 * Shows the current user's house orders queried with OrderState 1: a list in rvProduct when Result
 * is "1", or the llMall panel when it is "2". The same first-page request is sent from initView
 * and from onResume through HouseOrderPresenter, and onResult reads type 1 as that list answer.
 * Type 2 and type 3 answers, when successful, show the server message and ask for the list again.
 * The two views are bound in onCreateView and unbound in onDestroyView, and onResult relies on
 * them being bound.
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
import com.telvolor.sqdby.presenter.HouseOrderPresenter;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.HouseOrderListBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.HouseOrderAdapter;

import java.util.HashMap;
import java.util.Objects;

public class RentalHouseNoLookingOrderFragment extends BaseFragment<HouseOrderPresenter, Object> implements ResultListener<Object> {

    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    Unbinder unbinder;
    private HouseOrderAdapter adapter;

    @Override
    protected void initView() {
        // Asks for page 1 with 10 orders per page. UserId is 0 when "UserID" has never been saved,
        // and requireNonNull fails if the fragment is detached.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        map.put("PageSize", 10);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        map.put("OrderState", 1);
        map.put("ModelType", 1);
        // Request type 1 matches the onResult branch that casts the answer to HouseOrderListBean.
        presenter.requestHouseOrderList(JsonUtils.toJson(map), 1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rentalhouseallordrt_fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new HouseOrderPresenter();
    }

    @Override
    public void onResult(Object data, int type) {
        // A successful answer replaces the layout manager and the adapter outright, using
        // Data.Records. Result "2" swaps to the llMall panel, and any other Result changes neither
        // view.
        if (type == 1) {
            HouseOrderListBean houseOrderListBean = (HouseOrderListBean) data;
            String result = houseOrderListBean.Result;
            if (result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new HouseOrderAdapter(R.layout.rentalhouseallorder_item,
                        houseOrderListBean.Data.Records, getActivity(), presenter);
                rvProduct.setAdapter(adapter);
                llMall.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
            } else if (result.equals("2")) {
                llMall.setVisibility(View.VISIBLE);
                rvProduct.setVisibility(View.GONE);
            }

        }
        // Types 2 and 3 behave the same. initView only sends a new request, whose answer later
        // rebuilds the adapter through type 1, so the notifyDataSetChanged call runs on the
        // adapter currently attached.
        if (type==2){
            ObjeckBean objeckBean=(ObjeckBean)data;
            if (objeckBean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),objeckBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        if (type==3){
            ObjeckBean objeckBean=(ObjeckBean) data;
            if (objeckBean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),objeckBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Identical to initView's request so the list is fetched again whenever the fragment
        // resumes; keep both maps in step.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        map.put("PageSize", 10);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        map.put("OrderState", 1);
        map.put("ModelType", 1);
        presenter.requestHouseOrderList(JsonUtils.toJson(map), 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the fields on the view returned by the base class and hands back the
        // Unbinder used in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
