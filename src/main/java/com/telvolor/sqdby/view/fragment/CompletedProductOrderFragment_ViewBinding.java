/*
 * Fills the two view fields of CompletedProductOrderFragment from its inflated layout and clears
 * them later. ButterKnife.bind creates this object and returns it as the fragment's Unbinder. The
 * constructor looks up R.id.rvProduct and R.id.ll_mall and fails if either is missing or has the
 * wrong type. unbind nulls both fields and may run only once.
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

public class CompletedProductOrderFragment_ViewBinding implements Unbinder {
  private CompletedProductOrderFragment target;

  @UiThread
  public CompletedProductOrderFragment_ViewBinding(CompletedProductOrderFragment target,
      View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedProductOrderFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.llMall = null;
  }
}
