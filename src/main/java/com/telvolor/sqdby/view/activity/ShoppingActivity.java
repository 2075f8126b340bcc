/*
 * Shopping-cart screen with two tabs, each backed by its own cart fragment in a ViewPager. The
 * segment tab strip and the pager update each other, and the edit text button toggles between two
 * labels. Every toggle, and every move to a different page, posts an EventBusBean carrying
 * selectAll on the default EventBus. A page change always resets the flag to true. The presenter
 * is created, but its results are ignored.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.CartApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.EventBusBean;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.FragmentListAdapter;
import com.telvolor.sqdby.view.fragment.CommunityMallShoppingCartFragment;
import com.telvolor.sqdby.view.fragment.NationalBoutiqueShoppingCart;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ShoppingActivity extends BaseActivity<CartApi, Object> implements ResultListener<Object> {

    @BindView(R.id.shopping_return)
    LinearLayout shoppingReturn;
    @BindView(R.id.edit)
    TextView edit;
    /**
     * These are looked up with findViewById in initParams rather than bound by ButterKnife, so
     * they stay null until initParams runs.
     */
    private SegmentTabLayout tabLayout;
    private ViewPager viewPager;
    protected ArrayList<Fragment> fragments;
    /**
     * True while the button reads "编辑" and false while it reads "完成"; every posted EventBusBean
     * carries this field's value.
     */
    private boolean selectAll = true;
    /**
     * The order must match the fragments added in initParams, because tab index and page index are
     * used interchangeably.
     */
    private String[] tabTitles = {"社区商城", "全国精品"};
    /**
     * Index of the last selected page. It starts at 0, the pager's first page, so only a move away
     * from it counts as a change.
     */
    private int currentPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        shoppingReturn.setVisibility(View.VISIBLE);
        tabLayout = findViewById(R.id.tl_1);
        viewPager = findViewById(R.id.shopping_vp);
        tabLayout.setTabData(tabTitles);
        fragments = new ArrayList<>();
        fragments.add(new CommunityMallShoppingCartFragment());
        fragments.add(new NationalBoutiqueShoppingCart());
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), tabTitles, fragments));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                // The guard stops a reselection of the same page from resetting the button or
                // posting again. Example: on page 0, tapping tab 1 calls setCurrentItem(1), this
                // runs with 1, currentPage becomes 1, the label returns to "编辑" and true is
                // posted.
                if (currentPage != position) {
                    currentPage = position;
                    edit.setText("编辑");
                    selectAll = true;
                    EventBusBean eventBusBean = new EventBusBean();
                    eventBusBean.isSelectAll = selectAll;
                    EventBus.getDefault().post(eventBusBean);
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
    protected void initPresenter() {
        presenter = new CartApi();
    }

    @Override
    public void onResult(Object o, int requestCode) {

    }

    @OnClick({R.id.shopping_return, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopping_return:
                finish();
                break;
            case R.id.edit:
                // Flips the flag and the label together and posts the new value. Example: from the
                // start state, one tap sets false, shows "完成" and posts false; a second tap
                // restores true and posts true.
                if (selectAll) {
                    selectAll = false;
                    edit.setText("完成");
                    EventBusBean eventBusBean = new EventBusBean();
                    eventBusBean.isSelectAll = selectAll;
                    EventBus.getDefault().post(eventBusBean);
                } else {
                    selectAll = true;
                    edit.setText("编辑");
                    EventBusBean eventBusBean = new EventBusBean();
                    eventBusBean.isSelectAll = selectAll;
                    EventBus.getDefault().post(eventBusBean);
                }
                break;
        }
    }
}
