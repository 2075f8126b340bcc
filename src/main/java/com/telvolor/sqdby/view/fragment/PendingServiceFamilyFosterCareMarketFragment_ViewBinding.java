/*
 * Fills the rvProduct and llMall fields of a PendingServiceFamilyFosterCareMarketFragment with the
 * views found in its inflated layout. unbind() empties them again, so the fragment stops
 * referencing those views once its view is destroyed.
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

public class PendingServiceFamilyFosterCareMarketFragment_ViewBinding implements Unbinder {
  private PendingServiceFamilyFosterCareMarketFragment target;

  @UiThread
  public PendingServiceFamilyFosterCareMarketFragment_ViewBinding(
      PendingServiceFamilyFosterCareMarketFragment target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingServiceFamilyFosterCareMarketFragment target = this.target;
    // Guards against double unbinding: the first call nulls target, so any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.llMall = null;
  }
}
