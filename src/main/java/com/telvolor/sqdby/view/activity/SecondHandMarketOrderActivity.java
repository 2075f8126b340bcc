/*
 * Shows second-hand market orders in five tabs. initParams builds one fragment per tab and passes
 * them, with the matching titles, to TabLayoutUtils together with the tab strip tbOrder and the
 * pager vpOrder. The return button closes the screen, and onResult ignores any presenter reply.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.SpareApiB;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.utlis.TabLayoutUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.fragment.AllSecondHandMarketOrderFragment;
import com.telvolor.sqdby.view.fragment.CompletedSecondHandOrderFragment;
import com.telvolor.sqdby.view.fragment.DeliveredSecondHandOrderFragment;
import com.telvolor.sqdby.view.fragment.PendingSecondHandOrderFragment;
import com.telvolor.sqdby.view.fragment.ReceiptSecondHandOrderFragment;

import java.util.ArrayList;

/**
 * 二手市场订单
 */
public class SecondHandMarketOrderActivity extends BaseActivity<SpareApiB, Object> implements ResultListener<Object> {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tb_order)
    SlidingTabLayout tbOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    /**
     * Titles pair with fragments by index, so both lists must keep the same length and order;
     * reordering one without the other mislabels tabs.
     */
    private String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "已完成"};
    protected ArrayList<Fragment> fragments;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills titleName, tbOrder and vpOrder and routes return_button to onViewClicked through
        // SecondHandMarketOrderActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.seccond_hand_market_order;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("二手市场订单");
        // Fragment order is the all-orders list first, then the four status tabs in the order of
        // tabTitles.
        fragments = new ArrayList<>();
        fragments.add(new AllSecondHandMarketOrderFragment());
        fragments.add(new PendingSecondHandOrderFragment());
        fragments.add(new DeliveredSecondHandOrderFragment());
        fragments.add(new ReceiptSecondHandOrderFragment());
        fragments.add(new CompletedSecondHandOrderFragment());
        TabLayoutUtils.setupTabs(tbOrder, vpOrder, getSupportFragmentManager(), fragments, tabTitles);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new SpareApiB();
    }

    @Override
    public void onResult(Object data, int type) {

    }

    @OnClick(R.id.return_button)
    public void onViewClicked(View view) {
        // Only return_button is registered with @OnClick, so the default branch is not reached
        // through the binding.
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            default:
                break;
        }
    }

}
