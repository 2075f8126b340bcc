/*
 * Connects a ServiceaFterSalesProcessingFragment to its layout. It finds the RecyclerView with id
 * rvProduct in source and writes it into the fragment's field, and unbind sets that field back to
 * null.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class ServiceaFterSalesProcessingFragment_ViewBinding implements Unbinder {
  private ServiceaFterSalesProcessingFragment target;

  @UiThread
  public ServiceaFterSalesProcessingFragment_ViewBinding(
      ServiceaFterSalesProcessingFragment target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceaFterSalesProcessingFragment target = this.target;
    // The first unbind sets target to null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
  }
}
