/*
 * Shows the family foster care orders in six tabs, one fragment per order status, paired with
 * tabTitles by index and wired to the ViewPager through TabLayoutUtils.setupTabs. A presenter is
 * created, but this screen sends no requests and ignores results. The only click it handles is the
 * return button.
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
import com.telvolor.sqdby.presenter.ServerOrderPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.utlis.TabLayoutUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.fragment.AllFamilyFosterCareMarketFragment;
import com.telvolor.sqdby.view.fragment.CompletedFamilyFosterCareMarketFragment;
import com.telvolor.sqdby.view.fragment.MissedOrderFamilyFosterCareMarketFragment;
import com.telvolor.sqdby.view.fragment.PendingServiceFamilyFosterCareMarketFragment;
import com.telvolor.sqdby.view.fragment.ServingFamilyFosterCareMarketFragment;
import com.telvolor.sqdby.view.fragment.UnpaidFamilyFosterCareMarketFragment;

import java.util.ArrayList;

/**
 * 家庭寄养订单
 */

public class FamilyFosterCareMarketOrderActivity extends BaseActivity<ServerOrderPresenter, Object> implements ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tb_order)
    SlidingTabLayout tbOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    protected ArrayList<Fragment> fragments;
    /**
     * Titles pair with the fragments built in initParams by index, so both must keep the same
     * order and a length of six.
     */
    private String[] tabTitles = new String[]{"全部","待付款","待接单","待服务",
            "服务中","已完成"};

    @Override
    protected int getLayoutId() {
        return R.layout.family_foster_care_market_order;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("家庭寄养订单");

        // The fragments are created anew each time initParams runs and handed to the pager in this
        // order.
        fragments = new ArrayList<>();
        fragments.add(new AllFamilyFosterCareMarketFragment());
        fragments.add(new UnpaidFamilyFosterCareMarketFragment());
        fragments.add(new MissedOrderFamilyFosterCareMarketFragment());
        fragments.add(new PendingServiceFamilyFosterCareMarketFragment());
        fragments.add(new ServingFamilyFosterCareMarketFragment());
        fragments.add(new CompletedFamilyFosterCareMarketFragment());
        // The support fragment manager is passed so the pager's fragments belong to this activity.
        TabLayoutUtils.setupTabs(tbOrder, vpOrder, getSupportFragmentManager(),fragments,tabTitles);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new ServerOrderPresenter();
    }

    /**
     * No request is sent from this screen, so no result needs handling.
     */
    @Override
    public void onResult(Object data, int requestId) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.return_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
        }
    }
}
