/*
 * Requests product categories for the code passed in the "Name" argument, then lists them in the
 * rightClass RecyclerView. initView sends the request with tag 1 through the presenter created in
 * initPresenter. onResult handles only results tagged 1 whose Result is "1". ButterKnife binds
 * rightClass on the view returned by BaseFragment's onCreateView and releases it in onDestroyView.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ProductCategoryApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.SecondHandClassifyBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.SecondHandReleaseClassifyAdapter;

import java.util.HashMap;
import java.util.Map;

public class ClassifyRightFragment extends BaseFragment<ProductCategoryApi, Object> implements ResultListener<Object> {

    private String name;
    Unbinder unbinder;
    @BindView(R.id.right_class)
    RecyclerView rightClass;

    @Override
    protected void initView() {
        // If there are no arguments, name stays null; it is then logged as "null" and sent as a
        // null value under "Code", which HashMap accepts.
        Bundle arguments = getArguments();
        if (arguments != null) {
            name = arguments.getString("Name");
        }

        Log.i("Name", name + "");
        HashMap<String, String> params = new HashMap<>();
        params.put("Code", name);
        Map<String, String> json = JsonUtils.toJson(params);
        // The 1 passed here is the tag that onResult checks before it casts the reply.
        presenter.loadProductCategories(json, 1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.classfy_right_fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new ProductCategoryApi();
    }

    @Override
    public void onResult(Object data, int Code) {
        if (Code == 1) {
            // The cast assumes that replies tagged 1 are SecondHandClassifyBean; any other Result
            // value leaves the list empty. A new layout manager and adapter are made per result,
            // so a later result replaces the earlier list.
            SecondHandClassifyBean bean= (SecondHandClassifyBean) data;
            if (bean.Result.equals("1")) {
                LinearLayoutManager manager=new LinearLayoutManager(getContext());
                rightClass.setLayoutManager(manager);
                SecondHandReleaseClassifyAdapter adapter=new SecondHandReleaseClassifyAdapter(R.layout.class_right_item,bean.Data,getActivity());
                rightClass.setAdapter(adapter);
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

}
