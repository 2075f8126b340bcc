/*
 * Connects a NotShippedProductOrderFragment to two views of its inflated layout and disconnects
 * them again: the constructor writes the RecyclerView found under rvProduct and the LinearLayout
 * under ll_mall into the fragment's fields, and unbind() sets both fields and its own target back
 * to null.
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

public class NotShippedProductOrderFragment_ViewBinding implements Unbinder {
  private NotShippedProductOrderFragment target;

  @UiThread
  public NotShippedProductOrderFragment_ViewBinding(NotShippedProductOrderFragment target,
      View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotShippedProductOrderFragment target = this.target;
    // A repeated unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.llMall = null;
  }
}
