/*
 * Copies the two views RentalHouseBookOrderFragment uses out of its inflated layout into its
 * fields, and clears those fields again on unbind.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class RentalHouseBookOrderFragment_ViewBinding implements Unbinder {
  private RentalHouseBookOrderFragment target;

  /**
   * Each view is looked up by id in source and cast to the field's type. A missing id or a wrong
   * type throws here, so the layout and the field types must match.
   */
  @UiThread
  public RentalHouseBookOrderFragment_ViewBinding(RentalHouseBookOrderFragment target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and nulled first, so a second unbind call throws instead of passing silently.
    RentalHouseBookOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.llMall = null;
  }
}
