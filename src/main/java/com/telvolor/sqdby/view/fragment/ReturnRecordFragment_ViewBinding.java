/*
 * Butter Knife binding for ReturnRecordFragment: the constructor finds the required RecyclerView
 * with id rvProduct and assigns it to the fragment, and unbind sets it back to null.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class ReturnRecordFragment_ViewBinding implements Unbinder {
  private ReturnRecordFragment target;

  @UiThread
  public ReturnRecordFragment_ViewBinding(ReturnRecordFragment target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnRecordFragment target = this.target;
    // Because target is nulled first, a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
  }
}
