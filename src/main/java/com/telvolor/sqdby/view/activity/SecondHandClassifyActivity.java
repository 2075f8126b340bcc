/*
 * Shows a category list for the code passed in the launching Intent. initParams sets the title,
 * reads the Code and Type extras and asks the ProductCategoryApi presenter for categories with
 * request code 1. The reply comes back through onResult. showClassifyList fills the left
 * RecyclerView only for that request code and a Result of "1", and passes Type on to
 * SecondHandClassifyAdapter.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ProductCategoryApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.SecondHandClassifyBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.adapater.SecondHandClassifyAdapter;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

public class SecondHandClassifyActivity extends BaseActivity implements ResultListener<SecondHandClassifyBean> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rvLeft)
    RecyclerView rvLeft;
    @BindView(R.id.fmRight)
    FrameLayout fmRight;
    /**
     * Values taken from the Intent extras: code is sent in the request and type is handed to the
     * adapter.
     */
    private String code;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_secondhandclassify;
    }

    @Override
    protected void initParams(@Nullable Bundle bundle) {
        titleName.setText("分类");
        Intent intent = getIntent();
        code = intent.getStringExtra("Code");
        type = intent.getStringExtra("Type");
        // The request body is the JSON of a one-entry map keyed Code; presenter must already have
        // been set by initPresenter.
        HashMap<String, String> map = new HashMap<>();
        map.put("Code", code);
        ((ProductCategoryApi) presenter).loadProductCategories(JsonUtils.toJson(map), 1);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        presenter = new ProductCategoryApi();
    }

    @Override
    public void onResult(SecondHandClassifyBean result, int mens) {
        showClassifyList(result, mens);
    }

    public void showClassifyList(SecondHandClassifyBean bean, int mens) {
        // Any other request code or result value leaves the list empty and shows no message.
        if (mens == 1 && bean.Result.equals("1")) {
            rvLeft.setLayoutManager(new LinearLayoutManager(this));
            SecondHandClassifyAdapter adatper = new SecondHandClassifyAdapter(R.layout.classify_item, bean.Data, this, type);
            rvLeft.setAdapter(adatper);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.return_button)
    public void onViewClicked() {
        // The return button only closes the screen.
        finish();
    }
}
