/*
 * Binds MerchandiseRefundSalesRecordFragment's single RecyclerView field by id and clears it on
 * unbind, which throws if called twice.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class MerchandiseRefundSalesRecordFragment_ViewBinding implements Unbinder {
  private MerchandiseRefundSalesRecordFragment target;

  @UiThread
  public MerchandiseRefundSalesRecordFragment_ViewBinding(MerchandiseRefundSalesRecordFragment target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if rvProduct is missing from the layout or is not a
    // RecyclerView.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseRefundSalesRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // rvProduct stays null until the fragment binds again.
    target.rvProduct = null;
  }
}
