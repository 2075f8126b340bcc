/*
 * Fills a ReceiptSecondHandOrderFragment's RecyclerView and LinearLayout fields from a given root
 * view, and nulls them on unbind. showResult relies on both fields being set, so it must run only
 * while this binding is active.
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

public class ReceiptSecondHandOrderFragment_ViewBinding implements Unbinder {
  private ReceiptSecondHandOrderFragment target;

  @UiThread
  public ReceiptSecondHandOrderFragment_ViewBinding(ReceiptSecondHandOrderFragment target,
      View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    // Fails if the layout has no ll_mall view or that view is not a LinearLayout.
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptSecondHandOrderFragment target = this.target;
    // Refuses a second unbind, because the first one already dropped the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.llMall = null;
  }
}
