/*
 * ButterKnife binding for ClassifyRightFragment: it sets rightClass from the fragment's view, and
 * on unbind it clears that field together with its own target reference.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class ClassifyRightFragment_ViewBinding implements Unbinder {
  private ClassifyRightFragment target;

  @UiThread
  public ClassifyRightFragment_ViewBinding(ClassifyRightFragment target, View source) {
    this.target = target;

    target.rightClass = Utils.findRequiredViewAsType(source, R.id.right_class, "field 'rightClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyRightFragment target = this.target;
    // Because the first unbind clears target, a second call throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightClass = null;
  }
}
