package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.presenter.SpareApiA;

/**
 * 客服中心: the service phone number, dialled on a tap.
 */
public class CustomerServiceActivity extends BaseActivity<SpareApiA, Object> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("客服中心");
        findViewById(R.id.return_button).setOnClickListener(v -> finish());
        TextView phone = findViewById(R.id.contact_number);
        phone.setText("客服电话 " + getString(R.string.service_phone));
        phone.setOnClickListener(v -> startActivity(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone)))));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        presenter = new SpareApiA();
    }
}
