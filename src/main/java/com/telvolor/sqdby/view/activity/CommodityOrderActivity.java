/*
 * Product-order screen that pages through six order lists by status under a sliding tab strip.
 * initParams builds the fragments in a fixed order and hands them, together with the matching
 * titles, to TabLayoutUtils to connect the tabs and the ViewPager. The title bar's after-sale
 * entry opens AfterSaleActivity. A ProductOrderManageApi presenter is created, but onResult does
 * nothing with its responses.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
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
import com.telvolor.sqdby.presenter.ProductOrderManageApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.utlis.TabLayoutUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.fragment.AllProductOrderFragment;
import com.telvolor.sqdby.view.fragment.CompletedProductOrderFragment;
import com.telvolor.sqdby.view.fragment.MissedProductOrderFragment;
import com.telvolor.sqdby.view.fragment.NotShippedProductOrderFragment;
import com.telvolor.sqdby.view.fragment.UnpaidProductOrderFragment;
import com.telvolor.sqdby.view.fragment.UnreceivedProductOrderFragment;

import java.util.ArrayList;

public class CommodityOrderActivity extends BaseActivity<ProductOrderManageApi, Object> implements ResultListener<Object> {

  @BindView(R.id.title_name)
  TextView titleName;
  @BindView(R.id.tb_order)
  SlidingTabLayout tbOrder;
  @BindView(R.id.vp_order)
  ViewPager vpOrder;
  @BindView(R.id.after_sale_refund)
  TextView afterSaleRefund;

  /**
   * Index i labels fragments entry i, so this array and the adds in initParams must stay in the
   * same order. Both have six entries.
   */
  private String[] tabTitles = {"全部", "待付款", "待接单", "待发货", "待收货", "已完成"};

  protected ArrayList<Fragment> fragments;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_commodity_order;
  }

  @Override
  protected void initParams(@Nullable Bundle savedInstanceState) {
    // Makes the after-sale/refund entry visible; clicking it opens AfterSaleActivity through
    // onViewClicked.
    afterSaleRefund.setVisibility(View.VISIBLE);
    titleName.setText("商品订单");
    //绑定Fragment
    fragments = new ArrayList<>();
    fragments.add(new AllProductOrderFragment());//全部
    fragments.add(new UnpaidProductOrderFragment());//待付款
    fragments.add(new MissedProductOrderFragment());//待接单
    fragments.add(new NotShippedProductOrderFragment());//待发货
    fragments.add(new UnreceivedProductOrderFragment());//待收货
    fragments.add(new CompletedProductOrderFragment());//已完成
    //绑定ViewPager
    TabLayoutUtils.setupTabs(tbOrder, vpOrder, getSupportFragmentManager(), fragments, tabTitles);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initPresenter() {
    presenter = new ProductOrderManageApi();
  }

  @Override
  public void onResult(Object msg, int code) {

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //绑定Activity
    ButterKnife.bind(this);
  }

  @OnClick({R.id.return_button, R.id.after_sale_refund})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.return_button:
        finish();
        break;
      case R.id.after_sale_refund:
        // Opens the after-sale screen without finishing this one, so going back returns to the
        // order tabs.
        startActivity(new Intent(CommodityOrderActivity.this, AfterSaleActivity.class));
        break;
    }
  }
}
