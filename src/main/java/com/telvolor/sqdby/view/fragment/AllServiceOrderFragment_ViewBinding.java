/*
 * Binds six fields of AllServiceOrderFragment to views found by id in the given root: the list,
 * the parts of the empty-state block and its container. unbind nulls target first and then clears
 * all six fields, so the fragment must not touch them afterwards. A second unbind throws
 * IllegalStateException.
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

public class AllServiceOrderFragment_ViewBinding implements Unbinder {
  private AllServiceOrderFragment target;

  @UiThread
  public AllServiceOrderFragment_ViewBinding(AllServiceOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class, so
    // service_order_fragment must contain all six ids with these types.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.imageNoMall = Utils.findRequiredViewAsType(source, R.id.image_no_mall, "field 'imageNoMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
    // The id is bt_Refresh, with a capital R, and it must match the layout exactly.
    target.btRefresh = Utils.findRequiredViewAsType(source, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllServiceOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the null check instead of
    // running twice.
    this.target = null;

    target.rvProduct = null;
    target.imageNoMall = null;
    target.tvMall = null;
    target.tvDef = null;
    target.btRefresh = null;
    target.llMall = null;
  }
}
