/*
 * Fills the rvProduct and llMall fields of AllSecondHandMarketOrderFragment from views looked up
 * by id in the given root, and nulls them on unbind. target is cleared first, so a second unbind
 * throws IllegalStateException.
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

public class AllSecondHandMarketOrderFragment_ViewBinding implements Unbinder {
  private AllSecondHandMarketOrderFragment target;

  @UiThread
  public AllSecondHandMarketOrderFragment_ViewBinding(AllSecondHandMarketOrderFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view has the wrong class,
    // naming the field in the message.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSecondHandMarketOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.llMall = null;
  }
}
