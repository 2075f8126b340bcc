/*
 * Connects ProductOrderDetailsActivity's fields to views in a source layout and routes four
 * clickable views to its onViewClicked(View). The constructor resolves each view by id, casts it
 * to the field's type and keeps the four clickable views in fields of its own. unbind later clears
 * the activity's fields, detaches the listeners and drops those references. unbind may run only
 * once per instance, since it clears target and refuses a second call.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class ProductOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private ProductOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views. Payment, cancel order and
   * refund are also stored in the activity's fields, but the return button is held only here.
   */
  private View paymentView;
  private View cancelOrderView;
  private View requestARefundView;
  private View returnButtonView;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, and puts the
   * quoted description in the message. A layout missing any of these ids therefore fails here
   * rather than at first use.
   */
  @UiThread
  public ProductOrderDetailsActivity_ViewBinding(final ProductOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivTb = Utils.findRequiredViewAsType(source, R.id.iv_tb, "field 'ivTb'", ImageView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.tvCn = Utils.findRequiredViewAsType(source, R.id.tv_cn, "field 'tvCn'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.deliveryMethod = Utils.findRequiredViewAsType(source, R.id.delivery_method, "field 'deliveryMethod'", TextView.class);
    target.tvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.tv_delivery_method, "field 'tvDeliveryMethod'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.promotions = Utils.findRequiredViewAsType(source, R.id.promotions, "field 'promotions'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.creationTime = Utils.findRequiredViewAsType(source, R.id.creation_time, "field 'creationTime'", TextView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.ordernotes = Utils.findRequiredViewAsType(source, R.id.ordernotes, "field 'ordernotes'", TextView.class);
    target.buttonRl = Utils.findRequiredViewAsType(source, R.id.button_rl, "field 'buttonRl'", RelativeLayout.class);
    // payment is looked up once as a plain View for its listener, then cast to TextView for the
    // field, so the same object serves both roles.
    view = Utils.findRequiredView(source, R.id.payment, "field 'payment' and method 'onViewClicked'");
    target.payment = Utils.castView(view, R.id.payment, "field 'payment'", TextView.class);
    paymentView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables after a prior
    // click, so a quick double tap calls onViewClicked once. Every clickable view forwards to the
    // same method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onViewClicked'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.request_a_refund, "field 'requestARefund' and method 'onViewClicked'");
    target.requestARefund = Utils.castView(view, R.id.request_a_refund, "field 'requestARefund'", TextView.class);
    requestARefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.rvD = Utils.findRequiredViewAsType(source, R.id.rv_d, "field 'rvD'", RecyclerView.class);
    // return_button has no field in the activity, only the click handler, so returnButtonView is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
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
    // Copies target to a local and nulls the field before clearing anything. A second call then
    // hits the null check and throws instead of clearing again.
    ProductOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivTb = null;
    target.tvMs = null;
    target.tvCn = null;
    target.userName = null;
    target.userPhone = null;
    target.userAddress = null;
    target.deliveryMethod = null;
    target.tvDeliveryMethod = null;
    target.name = null;
    target.tvPrice = null;
    target.promotions = null;
    target.freight = null;
    target.total = null;
    target.orderNum = null;
    target.creationTime = null;
    target.payMethod = null;
    target.payTime = null;
    target.ordernotes = null;
    target.buttonRl = null;
    target.payment = null;
    target.cancelOrder = null;
    target.requestARefund = null;
    target.tvDeliveryTime = null;
    target.rvD = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // anonymous listeners that capture the activity.
    paymentView.setOnClickListener(null);
    paymentView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    requestARefundView.setOnClickListener(null);
    requestARefundView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}
