package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.utlis.RoundImageView;

/**
 * Binds the screen's views and routes its clicks to onViewClicked.
 */
public class ServiceConfirmOrderActivity_ViewBinding implements Unbinder {
  private ServiceConfirmOrderActivity target;

  private View viewReturnButton;

  private View viewThreeLevelLinkage;

  private View viewServiceTimeRl;

  private View viewDeliveryInformation;

  private View viewConfirmOrder;

  private View viewOrdernotesRl;

  @UiThread
  public ServiceConfirmOrderActivity_ViewBinding(final ServiceConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ivSd = Utils.findRequiredViewAsType(source, R.id.iv_sd, "field 'ivSd'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    target.productCaterGory = Utils.findRequiredViewAsType(source, R.id.productCater_gory, "field 'productCaterGory'", RoundImageView.class);
    target.spcTvShopNameMsg = Utils.findRequiredViewAsType(source, R.id.spc_tv_shop_name_msg, "field 'spcTvShopNameMsg'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.deliveryInformation = Utils.findRequiredViewAsType(source, R.id.deliveryInformation, "field 'deliveryInformation'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.ordernotes = Utils.findRequiredViewAsType(source, R.id.ordernotes, "field 'ordernotes'", TextView.class);
    target.allAmount = Utils.findRequiredViewAsType(source, R.id.all_Amount, "field 'allAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Three_level_linkage, "method 'onViewClicked'");
    viewThreeLevelLinkage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Service_time_rl, "method 'onViewClicked'");
    viewServiceTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Delivery_Information, "method 'onViewClicked'");
    viewDeliveryInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ConfirmOrder, "method 'onViewClicked'");
    viewConfirmOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordernotes_rl, "method 'onViewClicked'");
    viewOrdernotesRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSd = null;
    target.titleName = null;
    target.userName = null;
    target.userPhone = null;
    target.userAddress = null;
    target.tvShop = null;
    target.productCaterGory = null;
    target.spcTvShopNameMsg = null;
    target.productPrice = null;
    target.unit = null;
    target.deliveryInformation = null;
    target.num = null;
    target.total = null;
    target.serviceTime = null;
    target.ordernotes = null;
    target.allAmount = null;

    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
    viewThreeLevelLinkage.setOnClickListener(null);
    viewThreeLevelLinkage = null;
    viewServiceTimeRl.setOnClickListener(null);
    viewServiceTimeRl = null;
    viewDeliveryInformation.setOnClickListener(null);
    viewDeliveryInformation = null;
    viewConfirmOrder.setOnClickListener(null);
    viewConfirmOrder = null;
    viewOrdernotesRl.setOnClickListener(null);
    viewOrdernotesRl = null;
  }
}
