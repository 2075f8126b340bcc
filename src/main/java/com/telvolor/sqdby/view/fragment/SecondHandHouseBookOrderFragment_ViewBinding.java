/*
 * Attaches the views of SecondHandHouseBookOrderFragment's layout to its fields, and detaches them
 * on unbind.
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

public class SecondHandHouseBookOrderFragment_ViewBinding implements Unbinder {
  private SecondHandHouseBookOrderFragment target;

  @UiThread
  public SecondHandHouseBookOrderFragment_ViewBinding(SecondHandHouseBookOrderFragment target,
      View source) {
    this.target = target;

    // Each lookup is required, so layout rentalhouseallordrt_fragment must hold both ids with
    // these view types.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHandHouseBookOrderFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the fragment from holding views that are already destroyed.
    target.rvProduct = null;
    target.llMall = null;
  }
}
