/*
 * Binds AfterSaleActivity's views from a root view, hooks up its back button, and undoes both in
 * unbind. The constructor fills the tab bar and pager fields and routes debounced clicks on
 * return_button to onViewClicked. unbind clears those fields and the listener.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.telvolor.sqdby.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  private View viewReturnButton;

  @UiThread
  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SegmentTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    // The button is kept in a field only so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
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
    AfterSaleActivity target = this.target;
    // A second unbind is refused, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.vpOrder = null;

    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
  }
}
