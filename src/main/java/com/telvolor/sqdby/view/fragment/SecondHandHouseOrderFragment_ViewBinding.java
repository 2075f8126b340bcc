/*
 * Finds the tab strip and the pager for SecondHandHouseOrderFragment, and clears them on unbind.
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

public class SecondHandHouseOrderFragment_ViewBinding implements Unbinder {
  private SecondHandHouseOrderFragment target;

  @UiThread
  public SecondHandHouseOrderFragment_ViewBinding(SecondHandHouseOrderFragment target,
      View source) {
    this.target = target;

    // Throws if secondhand_house_order_fragment lacks either id or holds a different view type.
    target.tbOrder = Utils.findRequiredViewAsType(source, R.id.tb_order, "field 'tbOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHandHouseOrderFragment target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the tab strip and the pager so the destroyed view tree can be collected.
    target.tbOrder = null;
    target.vpOrder = null;
  }
}
