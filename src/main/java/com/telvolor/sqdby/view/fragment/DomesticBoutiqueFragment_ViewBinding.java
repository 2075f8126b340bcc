/*
 * Wires DomesticBoutiqueFragment's fields to views found by id, routes bt_Refresh clicks to
 * onViewClicked, and undoes both in unbind.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.youth.banner.Banner;

import fj.mtsortbutton.lib.SoreButton;

public class DomesticBoutiqueFragment_ViewBinding implements Unbinder {
  private DomesticBoutiqueFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's fields have been nulled.
   */
  private View btRefreshView;

  @UiThread
  public DomesticBoutiqueFragment_ViewBinding(final DomesticBoutiqueFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.soreButtonBoutique = Utils.findRequiredViewAsType(source, R.id.soreButtonBoutique, "field 'soreButtonBoutique'", SoreButton.class);
    target.rvCommodityBoutiqueList = Utils.findRequiredViewAsType(source, R.id.rv_commodityBoutique_list, "field 'rvCommodityBoutiqueList'", RecyclerView.class);
    target.imageNoMall = Utils.findRequiredViewAsType(source, R.id.image_no_mall, "field 'imageNoMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_Refresh, "field 'btRefresh' and method 'onViewClicked'");
    target.btRefresh = Utils.castView(view, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    btRefreshView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // double tap sends one request or opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException. Nulling the fields
   * lets the fragment release the old view hierarchy.
   */
  @Override
  @CallSuper
  public void unbind() {
    DomesticBoutiqueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.soreButtonBoutique = null;
    target.rvCommodityBoutiqueList = null;
    target.imageNoMall = null;
    target.tvMall = null;
    target.tvDef = null;
    target.btRefresh = null;
    target.llMall = null;

    btRefreshView.setOnClickListener(null);
    btRefreshView = null;
  }
}
