/*
 * Finds the RecyclerView with id rvProduct under the given root view and stores it in the
 * fragment's rvProduct field. unbind nulls that field and drops the fragment reference. The lookup
 * fails if the id is missing or the view has another type.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class ProductReturnApplicationFragment_ViewBinding implements Unbinder {
  private ProductReturnApplicationFragment target;

  @UiThread
  public ProductReturnApplicationFragment_ViewBinding(ProductReturnApplicationFragment target,
      View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductReturnApplicationFragment target = this.target;
    // Throws on a second unbind, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
  }
}
