/*
 * ButterKnife binding for CassiFictionFragment: the constructor assigns classificationRv from the
 * inflated view, and unbind clears both that field and its own target reference.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class CassiFictionFragment_ViewBinding implements Unbinder {
  private CassiFictionFragment target;

  @UiThread
  public CassiFictionFragment_ViewBinding(CassiFictionFragment target, View source) {
    this.target = target;

    target.classificationRv = Utils.findRequiredViewAsType(source, R.id.classification_rv, "field 'classificationRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CassiFictionFragment target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classificationRv = null;
  }
}
