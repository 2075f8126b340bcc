/*
 * Hosts the sell-module order screen as a ViewPager of five child fragments with a
 * SlidingTabLayout strip. initView builds the pages in the order of tabTitles and passes both to
 * TabLayoutUtils.setupTabs. Pages 1 to 4 request OrderState 1 to 4, so a page's index equals its
 * state code. This fragment sends no request of its own, and onResult does nothing.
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
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.presenter.HouseOrderPresenter;
import com.telvolor.sqdby.utlis.TabLayoutUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.ArrayList;

public class SecondHandHouseOrderFragment extends BaseFragment<HouseOrderPresenter, Object> implements ResultListener<Object> {
    Unbinder unbinder;
    @BindView(R.id.tb_order)
    SlidingTabLayout tbOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    /**
     * Rebuilt on each initView call, with index i meant to match tabTitles[i].
     */
    protected ArrayList<Fragment> fragments;
    private String[] tabTitles = {"全部", "待看房", "已预定", "已签约", "未看中"};

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        // Adding, removing or reordering a page needs the same change in tabTitles to keep the
        // labels aligned.
        fragments.add(new SecondHandHouseAllOrderFragment());
        fragments.add(new SecondHandHouseNoLookingOrderFragment());
        fragments.add(new SecondHandHouseBookOrderFragment());
        fragments.add(new SecondHandHouseSignOrderFragment());
        fragments.add(new SecondHandHouseDoNotOrderFragment());


        // The child fragment manager keeps the pages nested under this fragment and not under the
        // activity.
        TabLayoutUtils.setupTabs(tbOrder, vpOrder, getChildFragmentManager(), fragments, tabTitles);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tb_order and vp_order, which the binding class requires.
        return R.layout.secondhand_house_order_fragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new HouseOrderPresenter();
    }

    @Override
    public void onResult(Object data, int type) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls tbOrder and vpOrder, and a second call throws.
        unbinder.unbind();
    }

}
