/*
 * Hosts three child fragments behind a sliding tab strip and a ViewPager. initView builds the
 * fragment list and passes it, with the matching titles, to TabLayoutUtils.setupTabs through the
 * child fragment manager. onResume repeats that call with the same list and titles. Views are
 * bound after the base class creates the layout and released in onDestroyView.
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

public class ProductReturnFragment extends BaseFragment<ReturnOrderPresenter, Object> implements ResultListener<Object> {
    @BindView(R.id.tb_order)
    SlidingTabLayout tbOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    Unbinder unbinder;

    /**
     * Titles pair with fragments by index, so both must keep three entries in the same order.
     */
    private String[] titles = new String[]{"申请售后", "处理中", "售后记录"};
    /**
     * onResume passes this list to setupTabs, so initView must already have built it by then.
     */
    protected ArrayList<Fragment> fragments;

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        fragments.add(new ProductReturnApplicationFragment());
        fragments.add(new ReturnProcessingFragment());
        fragments.add(new ReturnRecordFragment());
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // host activity.
        TabLayoutUtils.setupTabs(tbOrder, vpOrder, getChildFragmentManager(), fragments, titles);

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
    public void onResult(Object data, int type) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds tbOrder and vpOrder only after the base class has created the view they live in.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls setupTabs again with the same fragment instances and titles each time the fragment
        // resumes.
        TabLayoutUtils.setupTabs(tbOrder, vpOrder, getChildFragmentManager(), fragments, titles);
    }

}
