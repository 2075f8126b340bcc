/*
 * Shows two order lists, one fragment each for rented and second-hand houses, in a ViewPager
 * driven by a segmented tab bar. initParams builds the fragment list and hands it with the titles
 * to FragmentListAdapter. It then wires a listener in each direction, so picking a tab moves the
 * pager and swiping the pager highlights the matching tab. The presenter and onResult do no work,
 * and the return button closes the screen.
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
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.presenter.BlankPresenter;
import com.telvolor.sqdby.view.adapater.FragmentListAdapter;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.fragment.RentalHouseOrderFragment;
import com.telvolor.sqdby.view.fragment.SecondHandHouseOrderFragment;

import java.util.ArrayList;

/**
     物业订单
     */
    public class PropertyOrderActivity extends BaseActivity<BlankPresenter, Object> implements ResultListener<Object>{
        @BindView(R.id.tl_1)
        SegmentTabLayout tl1;
        @BindView(R.id.shopping_vp)
        ViewPager shoppingVp;

        /**
         * Tab labels, whose order must match the order of fragments so that tab i and page i show
         * the same list.
         */
        protected String[] titles = {"出租房", "二手房"};
        protected ArrayList<Fragment> fragments;
        protected FragmentListAdapter adapter;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_property_order;
        }

        @Override
        protected void initParams(@Nullable Bundle savedInstanceState) {
            fragments = new ArrayList<>();
            // The rental fragment is added first so it sits at index 0, matching titles[0].
            fragments.add(new RentalHouseOrderFragment());
            fragments.add(new SecondHandHouseOrderFragment());
            adapter = new FragmentListAdapter(getSupportFragmentManager(), titles, fragments);
            shoppingVp.setAdapter(adapter);
            tl1.setTabData(titles);

            tl1.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Tab position maps directly to pager index, so tapping the second tab
                    // (position 1) shows SecondHandHouseOrderFragment.
                    shoppingVp.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            shoppingVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Keeps the tab bar in step when the user swipes instead of tapping; together
                    // with the tab listener above this makes the sync two-way.
                    tl1.setCurrentTab(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        @Override
        protected void initData() {

        }

        @Override
        protected void initPresenter() {
            presenter = new BlankPresenter();
        }

        @Override
        public void onResult(Object result, int requestCode) {

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Binds the tab bar, pager and return handler after the base class's onCreate has run.
            ButterKnife.bind(this);
        }

        @OnClick({R.id.return_button})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                //返回
                case R.id.return_button:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
