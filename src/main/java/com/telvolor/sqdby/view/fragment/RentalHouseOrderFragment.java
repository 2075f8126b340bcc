/*
 * Hosts five house-order list fragments as pages of a ViewPager under a sliding tab strip.
 * initView builds the fragment list and passes it, together with the tab titles, tbOrder, vpOrder
 * and the child fragment manager, to TabLayoutUtils.setupTabs. A HouseOrderPresenter is created,
 * but onResult ignores every answer, so each page does its own loading.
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
import com.telvolor.sqdby.presenter.HouseOrderPresenter;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.utlis.TabLayoutUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.ArrayList;

public class RentalHouseOrderFragment extends BaseFragment<HouseOrderPresenter, Object> implements ResultListener<Object> {

    protected ArrayList<Fragment> fragments;
    @BindView(R.id.tb_order)
    SlidingTabLayout tbOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    Unbinder unbinder;
    /**
     * Titles are paired with fragments by position, so these five titles and the five fragments
     * added in initView must keep the same order and count; adding a tab means adding to both.
     */
    private String[] tabTitles = {"全部", "待看房", "已预定", "已签约", "未看中"};

    @Override
    protected void initView() {
        //实例化集合
        fragments = new ArrayList<>();
        //把自己定义的fragment对象添加到 fragment集合
        fragments.add(new RentalHouseAllOrderFragment());
        fragments.add(new RentalHouseNoLookingOrderFragment());
        fragments.add(new RentalHouseBookOrderFragment());
        fragments.add(new RentalHouseSignOrderFragment());
        fragments.add(new RentalHouseDoNotOrderFragment());

        //吧TabLayout 和ViewPager 绑定在一起
        TabLayoutUtils.setupTabs(tbOrder,vpOrder,getChildFragmentManager(),fragments,tabTitles);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rentalhouseorder_fragment;
    }

    @Override
    protected void initPresenter() {
        presenter=new HouseOrderPresenter();
    }

    @Override
    public void onResult(Object data, int type) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
