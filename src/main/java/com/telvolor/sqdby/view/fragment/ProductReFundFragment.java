/*
 * Hosts two refund tabs in a SlidingTabLayout over a ViewPager: initView creates a
 * GoodsRefundProcessingFragment and a MerchandiseRefundSalesRecordFragment and hands them, with
 * the titles, to TabLayoutUtils.setupTabs. A ReturnOrderPresenter is created, but onResult ignores
 * every response.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ReturnOrderPresenter;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.utlis.TabLayoutUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.ArrayList;

public class ProductReFundFragment extends BaseFragment<ReturnOrderPresenter,Object> implements ResultListener<Object> {

    Unbinder unbinder;

    protected ArrayList<Fragment> fragments;

    @BindView(R.id.tb_order)
    SlidingTabLayout tbOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    /**
     * The titles are listed in the same order as the fragments added in initView: processing
     * first, then the after-sales record.
     */
    private String[] tabTitles = {"处理中", "售后记录"};


    @Override
    protected void initView() {

        // A new list and new page fragments are built each time initView runs.
        fragments = new ArrayList<>();
        fragments.add(new GoodsRefundProcessingFragment());
        fragments.add(new MerchandiseRefundSalesRecordFragment());
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        TabLayoutUtils.setupTabs(tbOrder, vpOrder, getChildFragmentManager(), fragments, tabTitles);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_re_fund_fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new ReturnOrderPresenter();

    }

    @Override
    public void onResult(Object obj, int code) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder =ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
