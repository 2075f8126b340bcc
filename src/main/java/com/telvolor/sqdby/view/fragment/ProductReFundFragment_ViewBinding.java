/*
 * Fills the two view fields a ProductReFundFragment reads, its SlidingTabLayout and its ViewPager,
 * from a given root view, and clears them again on unbind. The fragment may read tbOrder and
 * vpOrder only between construction and unbind, and each binding can be unbound once.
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

public class ProductReFundFragment_ViewBinding implements Unbinder {
  private ProductReFundFragment target;

  @UiThread
  public ProductReFundFragment_ViewBinding(ProductReFundFragment target, View source) {
    this.target = target;

    // The lookup fails if the root view has no view with this id or that view is not of the
    // requested type, so the layout must contain both views.
    target.tbOrder = Utils.findRequiredViewAsType(source, R.id.tb_order, "field 'tbOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReFundFragment target = this.target;
    // A second unbind finds target already null and fails here instead of writing to a fragment
    // the binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbOrder = null;
    target.vpOrder = null;
  }
}
