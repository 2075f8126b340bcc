/*
 * Attaches the rvProduct and llMall fields of AllProductOrderFragment to views found by id in the
 * given root, and nulls them on unbind. A second unbind throws IllegalStateException because the
 * first call cleared target.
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

public class AllProductOrderFragment_ViewBinding implements Unbinder {
  private AllProductOrderFragment target;

  @UiThread
  public AllProductOrderFragment_ViewBinding(AllProductOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllProductOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.llMall = null;
  }
}
