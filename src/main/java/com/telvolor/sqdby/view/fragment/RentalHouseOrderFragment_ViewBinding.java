/*
 * Copies the tab strip and the pager of RentalHouseOrderFragment out of its inflated layout into
 * its fields, and clears them again on unbind.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;

public class RentalHouseOrderFragment_ViewBinding implements Unbinder {
  private RentalHouseOrderFragment target;

  /**
   * Finds tb_order and vp_order in source and casts them to SlidingTabLayout and ViewPager. A
   * missing id or a wrong type throws here, so the layout must match.
   */
  @UiThread
  public RentalHouseOrderFragment_ViewBinding(RentalHouseOrderFragment target, View source) {
    this.target = target;

    target.tbOrder = Utils.findRequiredViewAsType(source, R.id.tb_order, "field 'tbOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first means a second unbind throws instead of silently succeeding.
    RentalHouseOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbOrder = null;
    target.vpOrder = null;
  }
}
