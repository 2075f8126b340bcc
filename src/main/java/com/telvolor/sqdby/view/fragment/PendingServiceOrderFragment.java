/*
 * Lists the service orders with OrderState 3 for the user stored under UserID and shows toast
 * feedback for follow-up actions. initView and onResume request up to 30 rows of page 1 through
 * the ServiceOrderApi presenter; the generic BaseFragment parameter types that presenter, so no
 * cast is needed. Every response arrives in onResult with a code: code 1 carries the list, and
 * codes 2 to 5 carry an ObjeckBean status. The presenter is also handed to each
 * ServiceOrderAdapter.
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

public class PendingServiceOrderFragment extends BaseFragment<ServiceOrderApi,Object> implements ResultListener<Object> {

    Unbinder unbinder;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.ll_mall)
    LinearLayout llMall;
    /**
     * Holds the adapter built by the last successful code 1 response, so that the code 2 to 5
     * branches can notify it.
     */
    private ServiceOrderAdapter adapter;

    @Override
    protected void initView() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("PageNo",1);
        params.put("PageSize",30);
        // The user id is read through SpUtils under "UserID" with 0 as the default; requireNonNull
        // throws if the fragment is detached.
        params.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()), "UserID", 0));
        params.put("OrderState",3);
        presenter.loadServiceOrders(JsonUtils.toJson(params),1);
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
    presenter = new ServiceOrderApi();
    }

    /**
     * Casts obj according to code, so each code must deliver the matching bean type or a
     * ClassCastException follows: code 1 expects ServiceOrderBean, and codes 2 to 5 expect
     * ObjeckBean.
     */
    @Override
    public void onResult(Object obj, int code) {
       if (code == 1){

            ServiceOrderBean bean = (ServiceOrderBean)obj;
           if (bean.Result.equals("1")){
           rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
           adapter = new ServiceOrderAdapter(R.layout.service_order_item,bean.Data.Records,getActivity(),presenter);
               rvProduct.setAdapter(adapter);
           // Needed because a Result "2" response hides the RecyclerView; without this line, a
           // later non-empty list would stay invisible.
           rvProduct.setVisibility(View.VISIBLE);
           llMall.setVisibility(View.GONE);}
           else if (bean.Result.equals("2")){
               rvProduct.setVisibility(View.GONE);
               llMall.setVisibility(View.VISIBLE);
           }
        }
       // Codes 2 to 5 are handled identically: on Result "1" the server message is toasted, the
       // list is requested again through initView, and the current adapter is notified. Other
       // results do nothing.
       if (code == 2){
           ObjeckBean bean = (ObjeckBean) obj;
           if (bean.getResult().equals("1")){
               ToastUtils.showToast(getActivity(),bean.getMessage());
               initView();
               adapter.notifyDataSetChanged();
           }
       }
        if (code == 3){
            ObjeckBean bean = (ObjeckBean) obj;
            if (bean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),bean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        if (code == 4){
            ObjeckBean bean = (ObjeckBean) obj;

            if (bean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),bean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
        if (code == 5){
            ObjeckBean bean = (ObjeckBean) obj;
            if (bean.getResult().equals("1")){
                ToastUtils.showToast(getActivity(),bean.getMessage());
                initView();
                adapter.notifyDataSetChanged();
            }
        }
    }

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

    @Override
    public void onResume() {
        // Re-requests page 1 on every resume with the same parameters as initView.
        super.onResume();
        HashMap<String,Object> params = new HashMap<>();
        params.put("PageNo",1);
        params.put("PageSize",30);
        params.put("UserId", SpUtils.get(Objects.requireNonNull(getContext()), "UserID", 0));
        params.put("OrderState",3);
        presenter.loadServiceOrders(JsonUtils.toJson(params),1);
    }
}
