/*
 * Shows product categories for a code passed in the fragment arguments. initView reads "Code" and
 * "Type", sets the title and asks a ProductCategoryApi presenter for the categories with request
 * code 1. The answer arrives in onResult, which passes it to showClassify. On Result "1",
 * showClassify fills the left RecyclerView with an adapter over Data and the stored type. Views
 * are bound in onCreateView and released in onDestroyView.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ProductCategoryApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.SecondHandClassifyBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.SecondHandClassifyAdapter;

import java.util.HashMap;
import java.util.Objects;

public class SecondHandClassifyFragment extends BaseFragment implements ResultListener<SecondHandClassifyBean> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rvLeft)
    RecyclerView rvLeft;
    @BindView(R.id.fmRight)
    FrameLayout fmRight;
    Unbinder unbinder;
    /**
     * Read in initView and kept until showClassify so the adapter receives it.
     */
    private String type;
    @OnClick(R.id.return_button)
    public void onViewClicked(View view) {
        // Only return_button is bound to this method, so the switch has one case.
        switch (view.getId()) {
            case R.id.return_button:
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
        }
    }

    @Override
    public void onResult(SecondHandClassifyBean result, int requestCode) {
       SecondHandClassifyBean secondHandClassifyBean=result;
        showClassify(secondHandClassifyBean,requestCode);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // The fragment must be created with a Bundle carrying "Code" and "Type"; both are read
        // here without checks.
        String Code = bundle.getString("Code");
        type = bundle.getString("Type");
        titleName.setText("分类");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Code", Code);
        ((ProductCategoryApi) presenter).loadProductCategories(JsonUtils.toJson(hashMap), 1);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_secondhandclassify;
    }

    @Override
    protected void initPresenter() {
        presenter = new ProductCategoryApi();
    }

    public void showClassify(SecondHandClassifyBean secondHandClassifyBean, int requestCode) {
        if (requestCode == 1) {
            // Other Result values leave rvLeft without an adapter and show nothing.
            if (secondHandClassifyBean.Result.equals("1")) {
                rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
                SecondHandClassifyAdapter secondHandClassifyAdapter = new SecondHandClassifyAdapter(R.layout.classify_item, secondHandClassifyBean.Data, getActivity(),type);
                rvLeft.setAdapter(secondHandClassifyAdapter);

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
