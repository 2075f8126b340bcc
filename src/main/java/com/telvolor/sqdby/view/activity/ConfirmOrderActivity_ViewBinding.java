package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

/**
 * Binds the screen's views and routes its clicks to onViewClicked.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  private View viewReturnButton;

  private View viewThreeLevelLinkage;

  private View viewThreeDeliveryTime;

  private View viewConfirmOrder;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.orderRv, "field 'orderRv'", RecyclerView.class);
    target.moreTime = Utils.findRequiredViewAsType(source, R.id.moretime, "field 'moreTime'", TextView.class);
    target.allAmount = Utils.findRequiredViewAsType(source, R.id.all_Amount, "field 'allAmount'", TextView.class);
    target.tvConten = Utils.findRequiredViewAsType(source, R.id.tv_conten, "field 'tvConten'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.Three_delivery_time, "method 'onViewClicked'");
    viewThreeDeliveryTime = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.userName = null;
    target.userPhone = null;
    target.userAddress = null;
    target.orderRv = null;
    target.moreTime = null;
    target.allAmount = null;
    target.tvConten = null;
    target.tvDiscount = null;
    target.tvContent = null;

    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
    viewThreeLevelLinkage.setOnClickListener(null);
    viewThreeLevelLinkage = null;
    viewThreeDeliveryTime.setOnClickListener(null);
    viewThreeDeliveryTime = null;
    viewConfirmOrder.setOnClickListener(null);
    viewConfirmOrder = null;
  }
}
