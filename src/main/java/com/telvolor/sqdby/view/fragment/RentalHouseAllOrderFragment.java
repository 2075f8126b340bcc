/*
 * Lists the user's house orders for ModelType 1 and OrderState 0, or shows a fallback panel
 * instead. List queries go to HouseOrderPresenter as request type 1. The presenter is also handed
 * to each adapter. Replies tagged 2 or 3 that carry Result "1" show the server message and send
 * the list query again. The adapter field is shared across replies: each successful list reply
 * sets it, and the type-2 and type-3 branches read it.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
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

public class RentalHouseAllOrderFragment extends BaseFragment<HouseOrderPresenter, Object> implements ResultListener<Object> {

    /**
     * The ids and types of these fields must match the layout, or binding fails when the view is
     * created.
     */
    @BindView(R.id.rvProduct)         RecyclerView rvProduct;
    @BindView(R.id.image_no_mall)     ImageView imageNoMall;
    @BindView(R.id.tv_mall)           TextView tvMall;
    @BindView(R.id.tv_def)            TextView tvDef;
    @BindView(R.id.bt_Refresh)        Button btRefresh;
    @BindView(R.id.ll_mall)           LinearLayout llMall;
    Unbinder unbinder;
    /**
     * Set on each successful type-1 reply. The type-2 and type-3 branches call
     * notifyDataSetChanged on it, so they need a list to have loaded first.
     */
    private HouseOrderAdapter adapter;

    @Override
    protected void initView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        map.put("PageSize", 10);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        // OrderState 0 and ModelType 1 are sent as they are. The book-order fragment sends the
        // same query with OrderState 2.
        map.put("OrderState", 0);
        map.put("ModelType", 1);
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
    public void onResult(Object o, int type) {
        if (type == 1) {
            HouseOrderListBean bean = (HouseOrderListBean) o;
            // Result "1" replaces the adapter with one over bean.Data.Records and shows the list.
            // Result "2" shows llMall instead. Any other code changes nothing.
            if (bean.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter = new HouseOrderAdapter(R.layout.rentalhouseallorder_item, bean.Data.Records, getActivity(), presenter);
                rvProduct.setAdapter(adapter);
                llMall.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
            } else if (bean.Result.equals("2")) {
                llMall.setVisibility(View.VISIBLE);
                rvProduct.setVisibility(View.GONE);
            }
        }
        // order actions from the list: show the message and reload
        if (type == 2) {
            // The cast requires type-2 and type-3 replies to carry an ObjeckBean.
            ObjeckBean objectBean = (ObjeckBean) o;
            if (objectBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objectBean.getMessage());
                // initView sends the type-1 list query again, and its reply builds a new adapter.
                // The notify call here works on the adapter held at this moment.
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        // Handled the same way as type 2: on Result "1" it shows the message and reloads; any
        // other result is ignored.
        if (type == 3) {
            ObjeckBean objectBean = (ObjeckBean) o;
            if (objectBean.getResult().equals("1")) {
                ToastUtils.showToast(getActivity(), objectBean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds all six view fields after the base class has created the view. The unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, so later replies must not reach onResult after the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNo", 1);
        map.put("PageSize", 10);
        map.put("UserId", SpUtils.get(Objects.requireNonNull(getActivity()), "UserID", 0));
        map.put("OrderState", 0);
        map.put("ModelType", 1);
        // Repeats initView's query, so the list is reloaded every time the fragment resumes.
        presenter.requestHouseOrderList(JsonUtils.toJson(map), 1);
    }
}
