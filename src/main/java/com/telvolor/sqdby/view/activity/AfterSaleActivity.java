/*
 * Shows two after-sale lists, refunds (退款) and goods returns (退货), as pages of a ViewPager under a
 * segmented tab bar. initParams builds the fragment list and its adapter, then wires the tab bar
 * and the pager to each other. A tap on a tab moves the pager, and a swipe of the pager highlights
 * the matching tab. The presenter is created, but this screen's own onResult and initData do
 * nothing. The back button closes the activity.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ProductOrderManageApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.FragmentListAdapter;
import com.telvolor.sqdby.view.fragment.ProductReFundFragment;
import com.telvolor.sqdby.view.fragment.ProductReturnFragment;

import java.util.ArrayList;

public class AfterSaleActivity extends BaseActivity<ProductOrderManageApi,Object> implements ResultListener<Object> {


    @BindView(R.id.tl_1)
    SegmentTabLayout tl1;
    @BindView(R.id.vp_order)
    ViewPager        vpOrder;
    protected ArrayList<Fragment> fragments;
    protected FragmentListAdapter adapter;
    /**
     * Order must match the fragments list: index 0 is the refund fragment and index 1 the return
     * fragment. The same array feeds both the adapter's page titles and the tab bar.
     */
    protected String[]            tabTitles = {"退款", "退货"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        fragments.add(new ProductReFundFragment());
        fragments.add(new ProductReturnFragment());
        // Titles and fragments are passed as parallel lists on the support fragment manager, so
        // tabTitles and fragments must stay the same length and in the same order.
        adapter = new FragmentListAdapter(getSupportFragmentManager(), tabTitles, fragments);
        vpOrder.setAdapter(adapter);
        tl1.setTabData(tabTitles);
        // onTabSelect moves the pager to the tapped tab; onTabReselect does nothing.
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpOrder.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Mirrors the tab listener. When a page is selected after a swipe, the tab bar is set to
        // the same index, keeping both controls in step.
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tl1.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
    presenter = new ProductOrderManageApi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResult(Object o, int requestCode) {

    }

    @OnClick({R.id.return_button})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.return_button) {
            finish();
        }
    }


}
