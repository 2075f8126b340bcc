package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.WeChatPayBean;
import com.telvolor.sqdby.presenter.PayApi;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

/**
 * 收银台: shows the amount of an order and pays it by WeChat; a paid order goes on to PayOkActivity.
 * Extras: "allAmount", "ReturnPaySn" (the pay serial), "Service" ("1" a service order, "2" a
 * product order).
 */
public class ConfirmPayMeantActivity extends BaseActivity<PayApi, Object> implements ResultListener<Object> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("收银台");
        ((TextView) findViewById(R.id.all_Amount)).setText(getIntent().getStringExtra("allAmount"));
        findViewById(R.id.return_button).setOnClickListener(v -> finish());
        findViewById(R.id.payment).setOnClickListener(v -> pay());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        presenter = new PayApi();
    }

    private void pay() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("UserId", SpUtils.get(this, "UserID", 0));
        map.put("ReturnPaySn", getIntent().getStringExtra("ReturnPaySn"));
        if ("1".equals(getIntent().getStringExtra("Service"))) {
            presenter.payServiceOrder(JsonUtils.toJson(map), 1);
        } else {
            presenter.payProductOrder(JsonUtils.toJson(map), 1);
        }
    }

    @Override
    public void onResult(Object o, int requestCode) {
        WeChatPayBean bean = (WeChatPayBean) o;
        if ("1".equals(bean.Result) && "1".equals(bean.Data.PayState)) {
            startActivity(new Intent(this, PayOkActivity.class));
            finish();
        } else {
            ToastUtils.showToast(this, bean.Message);
        }
    }
}
