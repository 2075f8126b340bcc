/*
 * Binds the six views of SecondHandHouseNoLookingOrderFragment on construction and nulls them on
 * unbind.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class SecondHandHouseNoLookingOrderFragment_ViewBinding implements Unbinder {
  private SecondHandHouseNoLookingOrderFragment target;

  @UiThread
  public SecondHandHouseNoLookingOrderFragment_ViewBinding(
      SecondHandHouseNoLookingOrderFragment target, View source) {
    this.target = target;

    // Each lookup finds its view by id and casts it to the given class. A missing id or a
    // different type throws, naming the field in the message. The ids image_no_mall, tv_mall,
    // tv_def and bt_Refresh must therefore also exist in the layout shared with the other order
    // tabs.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.imageNoMall = Utils.findRequiredViewAsType(source, R.id.image_no_mall, "field 'imageNoMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
    target.btRefresh = Utils.findRequiredViewAsType(source, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHandHouseNoLookingOrderFragment target = this.target;
    // Setting target to null first means a second unbind throws IllegalStateException and clears
    // nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the fragment from holding the views of a destroyed hierarchy.
    target.rvProduct = null;
    target.imageNoMall = null;
    target.tvMall = null;
    target.tvDef = null;
    target.btRefresh = null;
    target.llMall = null;
  }
}
