/*
 * Wires ReturnProcessingFragment's one RecyclerView with Butter Knife: the constructor looks it up
 * by id and stores it on the fragment, and unbind nulls that field again.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class ReturnProcessingFragment_ViewBinding implements Unbinder {
  private ReturnProcessingFragment target;

  @UiThread
  public ReturnProcessingFragment_ViewBinding(ReturnProcessingFragment target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnProcessingFragment target = this.target;
    // Nulling target before the fields means a repeated unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
  }
}
