/*
 * Binds GoodsRefundProcessingFragment's single list field by id and releases it in unbind.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class GoodsRefundProcessingFragment_ViewBinding implements Unbinder {
  private GoodsRefundProcessingFragment target;

  @UiThread
  public GoodsRefundProcessingFragment_ViewBinding(GoodsRefundProcessingFragment target,
      View source) {
    this.target = target;

    // Throws if rvProduct is missing or is not a RecyclerView.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target has already been set to null.
    GoodsRefundProcessingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
  }
}
