/*
 * Connects a Service_After_SaleFragment to its layout. It finds the RecyclerView with id rvProduct
 * in source and assigns it to the fragment's field, and unbind sets that field back to null.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class Service_After_SaleFragment_ViewBinding implements Unbinder {
  private Service_After_SaleFragment target;

  @UiThread
  public Service_After_SaleFragment_ViewBinding(Service_After_SaleFragment target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Service_After_SaleFragment target = this.target;
    // The first unbind clears target, so a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
  }
}
