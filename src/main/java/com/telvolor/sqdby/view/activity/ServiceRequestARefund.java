/*
 * Hosts two tabs, "Processing" and "After-sales records", each backed by its own fragment.
 * initParams builds the fragment list and hands the tab strip, pager and titles to
 * TabLayoutUtils.setupTabs. A ReturnOrderPresenter is created, but initData and onResult have
 * empty bodies, so this screen handles no request results itself. The return button closes it.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.presenter.ReturnOrderPresenter;
import com.telvolor.sqdby.utlis.TabLayoutUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.fragment.Service_After_SaleFragment;
import com.telvolor.sqdby.view.fragment.ServiceaFterSalesProcessingFragment;

import java.util.ArrayList;

public class ServiceRequestARefund extends BaseActivity<ReturnOrderPresenter,Object> implements ResultListener<Object> {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tb_order)
    SlidingTabLayout tbOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    /**
     * The title order must match the fragment order: tab i is labelled titles[i] and shows
     * fragments.get(i).
     */
    private String[] titles = new String[]{"处理中", "售后记录"};
    protected ArrayList<Fragment> fragments;
    @Override
    protected int getLayoutId() {
        return R.layout.sevice_re_fund_fragment;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("服务售后退款");

        fragments = new ArrayList<>();
        fragments.add(new ServiceaFterSalesProcessingFragment());
        fragments.add(new Service_After_SaleFragment());

        // Uses the support fragment manager, so the pager's fragments belong to this activity.
        TabLayoutUtils.setupTabs(tbOrder,vpOrder,getSupportFragmentManager(),fragments,titles);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new ReturnOrderPresenter();
    }

    @Override
    public void onResult(Object result, int requestCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The return button simply finishes the activity.
     */
    @OnClick(R.id.return_button)
    public void onViewClicked() {
        finish();
    }
}
