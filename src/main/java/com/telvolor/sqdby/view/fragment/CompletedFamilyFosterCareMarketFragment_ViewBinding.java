/*
 * Binds rvProduct and llMall of CompletedFamilyFosterCareMarketFragment to its inflated layout.
 * Each lookup throws if the id is missing or the view has the wrong type. unbind clears both
 * fields and the target, and a second call throws.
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

public class CompletedFamilyFosterCareMarketFragment_ViewBinding implements Unbinder {
  private CompletedFamilyFosterCareMarketFragment target;

  @UiThread
  public CompletedFamilyFosterCareMarketFragment_ViewBinding(
      CompletedFamilyFosterCareMarketFragment target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedFamilyFosterCareMarketFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.llMall = null;
  }
}
