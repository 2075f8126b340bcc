/*
 * Fills six view fields of a RentalHouseAllOrderFragment from a given root view: the order list,
 * an image, two text views, a button and the llMall panel. unbind nulls all six and drops the
 * fragment reference. Binding must succeed before onResult touches rvProduct or llMall, and each
 * binding can be unbound only once.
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

public class RentalHouseAllOrderFragment_ViewBinding implements Unbinder {
  private RentalHouseAllOrderFragment target;

  @UiThread
  public RentalHouseAllOrderFragment_ViewBinding(RentalHouseAllOrderFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or the view found has a different
    // type, so the layout must provide all six views.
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
    RentalHouseAllOrderFragment target = this.target;
    // Guards against a second unbind, which would otherwise write nulls into a fragment this
    // binding has already let go.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field that the constructor set, so none of the fragment's bound views is used
    // after unbind.
    target.rvProduct = null;
    target.imageNoMall = null;
    target.tvMall = null;
    target.tvDef = null;
    target.btRefresh = null;
    target.llMall = null;
  }
}
