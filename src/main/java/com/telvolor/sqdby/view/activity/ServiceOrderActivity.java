package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.presenter.ServiceOrderApi;
import com.telvolor.sqdby.utlis.TabLayoutUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.fragment.AllServiceOrderFragment;
import com.telvolor.sqdby.view.fragment.CompletedServiceOrderFragment;
import com.telvolor.sqdby.view.fragment.MissedOrderServiceOrderFragment;
import com.telvolor.sqdby.view.fragment.PendingServiceOrderFragment;
import com.telvolor.sqdby.view.fragment.ServingServiceOrderFragment;
import com.telvolor.sqdby.view.fragment.UnpaidServiceOrderFragment;

import java.util.ArrayList;

/**
 * 服务订单: my service orders in six tabs by state, and the refund entry.
 */
public class ServiceOrderActivity extends BaseActivity<ServiceOrderApi, Object> implements ResultListener<Object> {

    private String[] tabTitles = {"全部", "待付款", "待接单", "待服务", "服务中", "已完成"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_order;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("服务订单");
        View afterSaleRefund = findViewById(R.id.after_sale_refund);
        afterSaleRefund.setVisibility(View.VISIBLE);
        afterSaleRefund.setOnClickListener(v -> startActivity(new Intent(this, ServiceRequestARefund.class)));
        findViewById(R.id.return_button).setOnClickListener(v -> finish());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new AllServiceOrderFragment());
        fragments.add(new UnpaidServiceOrderFragment());
        fragments.add(new MissedOrderServiceOrderFragment());
        fragments.add(new PendingServiceOrderFragment());
        fragments.add(new ServingServiceOrderFragment());
        fragments.add(new CompletedServiceOrderFragment());
        TabLayoutUtils.setupTabs((SlidingTabLayout) findViewById(R.id.tb_order), (ViewPager) findViewById(R.id.vp_order),
                getSupportFragmentManager(), fragments, tabTitles);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        presenter = new ServiceOrderApi();
    }

    @Override
    public void onResult(Object o, int requestCode) {
    }
}
