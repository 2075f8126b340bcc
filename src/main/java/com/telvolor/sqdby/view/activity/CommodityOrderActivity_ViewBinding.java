/*
 * Binds CommodityOrderActivity's title, tab strip, pager and after-sale entry from its layout, and
 * routes clicks on the after-sale entry and the return button to onViewClicked. unbind clears
 * those fields, removes both listeners, and throws if it is called again.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;

public class CommodityOrderActivity_ViewBinding implements Unbinder {
  private CommodityOrderActivity target;

  private View viewAfterSaleRefund;

  private View viewReturnButton;

  @UiThread
  public CommodityOrderActivity_ViewBinding(final CommodityOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tbOrder = Utils.findRequiredViewAsType(source, R.id.tb_order, "field 'tbOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    // The after-sale entry is both a field and a click target, so one lookup serves both. castView
    // checks that it is a TextView, and the same View then receives the listener.
    view = Utils.findRequiredView(source, R.id.after_sale_refund, "field 'afterSaleRefund' and method 'onViewClicked'");
    target.afterSaleRefund = Utils.castView(view, R.id.after_sale_refund, "field 'afterSaleRefund'", TextView.class);
    viewAfterSaleRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityOrderActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tbOrder = null;
    target.vpOrder = null;
    target.afterSaleRefund = null;

    // Both stored views lose their listeners before being released, so clicks after unbind do not
    // reach the activity.
    viewAfterSaleRefund.setOnClickListener(null);
    viewAfterSaleRefund = null;
    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
  }
}
