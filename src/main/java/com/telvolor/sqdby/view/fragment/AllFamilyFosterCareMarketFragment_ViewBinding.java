/*
 * Wires the rvProduct and llMall fields of AllFamilyFosterCareMarketFragment to views found by id
 * in the given root, and clears them again on unbind. Because unbind nulls target first, a second
 * call throws IllegalStateException.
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

public class AllFamilyFosterCareMarketFragment_ViewBinding implements Unbinder {
  private AllFamilyFosterCareMarketFragment target;

  @UiThread
  public AllFamilyFosterCareMarketFragment_ViewBinding(AllFamilyFosterCareMarketFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // field name goes into that error message.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFamilyFosterCareMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.llMall = null;
  }
}
