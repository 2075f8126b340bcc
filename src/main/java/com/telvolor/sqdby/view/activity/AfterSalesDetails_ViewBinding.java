/*
 * Connects AfterSalesDetails to its layout. The constructor looks up the title, status, order-text
 * and product-list views under a root view and stores them in the activity's fields. It also sends
 * debounced clicks on return_button to onViewClicked. unbind reverses this by clearing every bound
 * field and the click listener, and it may run only once per binding.
 */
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

public class AfterSalesDetails_ViewBinding implements Unbinder {
  private AfterSalesDetails target;

  private View viewReturnButton;

  @UiThread
  public AfterSalesDetails_ViewBinding(final AfterSalesDetails target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or the
    // view has another type, so the layout must contain all nine views.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.tvCn = Utils.findRequiredViewAsType(source, R.id.tv_cn, "field 'tvCn'", TextView.class);
    target.ordernotes = Utils.findRequiredViewAsType(source, R.id.ordernotes, "field 'ordernotes'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.creationTime = Utils.findRequiredViewAsType(source, R.id.creation_time, "field 'creationTime'", TextView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    // Clicks pass through ButterKnife's debouncing listener, which suppresses clicks fired in
    // rapid succession before forwarding to onViewClicked.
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
    AfterSalesDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvMs = null;
    target.tvCn = null;
    target.ordernotes = null;
    target.orderNum = null;
    target.creationTime = null;
    target.payMethod = null;
    target.payTime = null;
    target.rvProduct = null;

    // The listener is detached before the reference is dropped, so the button no longer calls into
    // the unbound activity.
    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
  }
}
