/*
 * Hosts two cart pages in a ViewPager kept in step with a SegmentTabLayout, and owns one edit
 * toggle shared by both pages. Tapping a tab moves the pager, swiping the pager moves the tab, and
 * moving to a different page resets the toggle. Each toggle change is posted as an EventBusBean on
 * the default EventBus, with isSelectAll carrying the new state. A CartApi presenter is created,
 * but onResult does nothing with any reply.
 */
package com.telvolor.sqdby.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.CartApi;
import com.telvolor.sqdby.base.BaseFragment;
import com.telvolor.sqdby.model.EventBusBean;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.FragmentListAdapter;

import java.util.ArrayList;

public class ShoppingCartFragment extends BaseFragment<CartApi, Object> implements ResultListener<Object> {

    Unbinder unbinder;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.tl_1)
    SegmentTabLayout tabLayout;
    @BindView(R.id.shopping_vp)
    ViewPager viewPager;

    protected ArrayList<Fragment> fragments;
    protected FragmentListAdapter pagerAdapter;
    /**
     * The order must match the fragments list: index 0 is CommunityMallShoppingCartFragment and
     * index 1 is NationalBoutiqueShoppingCart. The same array labels both the pager adapter and
     * the tab bar.
     */
    protected String[] tabTitles = {"社区商城", "全国精品"};

    /**
     * true pairs with the "编辑" label and false with "完成". The value is posted whenever it changes.
     */
    protected boolean selectAll = true;
    /**
     * Index of the last selected page, so onPageSelected can tell a real page change from a repeat
     * of the same position.
     */
    private int currentPosition = 0;

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        fragments.add(new CommunityMallShoppingCartFragment());
        fragments.add(new NationalBoutiqueShoppingCart());
        // getChildFragmentManager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //切换页面
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step after a swipe. A tab tap also arrives here through
                // setCurrentItem, carrying the position the tab already shows.
                tabLayout.setCurrentTab(position);
                // Only a real page change resets the toggle. For example, in edit mode on page 0,
                // swiping to page 1 sets currentPosition to 1, restores "编辑" and posts isSelectAll
                // = true.
                if(currentPosition != position) {
                    currentPosition = position;
                    edit.setText("编辑");
                    selectAll = true;
                    EventBusBean bean = new EventBusBean();
                    bean.isSelectAll = selectAll;
                    org.greenrobot.eventbus.EventBus.getDefault().post(bean);

                }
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
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initPresenter() {
        presenter = new CartApi();
    }

    @Override
    public void onResult(Object o, int type) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view is bound after the base class inflates it; the unbinder is kept for
        // onDestroyView.
        unbinder =  ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.edit:
                // Flips the toggle. true becomes false with the label "完成", and false becomes true
                // with the label "编辑". Each branch posts the new state so subscribers match the
                // button.
                if (selectAll){
                    selectAll = false;
                    edit.setText("完成");
                    EventBusBean bean = new EventBusBean();
                    bean.isSelectAll = selectAll;
                    org.greenrobot.eventbus.EventBus.getDefault().post(bean);
                }else {
                    selectAll = true;
                    edit.setText("编辑");
                    EventBusBean bean = new EventBusBean();
                    bean.isSelectAll = selectAll;
                    org.greenrobot.eventbus.EventBus.getDefault().post(bean);
                }
                break;
        }
    }
}
