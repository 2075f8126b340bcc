/*
 * Connects a ServingServiceOrderFragment to its layout. It finds the RecyclerView with id
 * rvProduct and the LinearLayout with id ll_mall in source and writes them into the fragment's
 * fields. unbind sets both back to null.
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

public class ServingServiceOrderFragment_ViewBinding implements Unbinder {
  private ServingServiceOrderFragment target;

  @UiThread
  public ServingServiceOrderFragment_ViewBinding(ServingServiceOrderFragment target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    // findRequiredViewAsType throws if ll_mall is absent or is not a LinearLayout, so the failure
    // shows at bind time.
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServingServiceOrderFragment target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.llMall = null;
  }
}
