/*
 * Fills a ProductReturnFragment's tab strip and ViewPager fields from a given root view, and nulls
 * them again on unbind. The fragment may use tbOrder and vpOrder only between construction and
 * unbind, and unbind works once per binding.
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

public class ProductReturnFragment_ViewBinding implements Unbinder {
  private ProductReturnFragment target;

  @UiThread
  public ProductReturnFragment_ViewBinding(ProductReturnFragment target, View source) {
    this.target = target;

    // Fails if the layout lacks tb_order or vp_order, or either view is of another type.
    target.tbOrder = Utils.findRequiredViewAsType(source, R.id.tb_order, "field 'tbOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReturnFragment target = this.target;
    // A repeated unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbOrder = null;
    target.vpOrder = null;
  }
}
