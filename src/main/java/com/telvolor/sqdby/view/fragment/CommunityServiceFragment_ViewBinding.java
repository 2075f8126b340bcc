/*
 * Connects CommunityServiceFragment's annotated fields to views in the inflated layout. The
 * constructor looks up each view by id, checks its type and assigns it to the fragment. It also
 * attaches a click listener on bt_Refresh that calls onViewClicked. unbind reverses this by
 * clearing the fragment's fields and detaching the listener, and a second unbind throws.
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

public class CommunityServiceFragment_ViewBinding implements Unbinder {
  private CommunityServiceFragment target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View refreshView;

  @UiThread
  public CommunityServiceFragment_ViewBinding(final CommunityServiceFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or is of another type; the quoted text names the
    // field in that error.
    target.bannerService = Utils.findRequiredViewAsType(source, R.id.bannerService, "field 'bannerService'", Banner.class);
    target.soreServiceButton = Utils.findRequiredViewAsType(source, R.id.soreServiceButton, "field 'soreServiceButton'", SoreButton.class);
    target.rvCommodityserbiceList = Utils.findRequiredViewAsType(source, R.id.rv_commodityserbice_list, "field 'rvCommodityserbiceList'", RecyclerView.class);
    target.imageNoMall = Utils.findRequiredViewAsType(source, R.id.image_no_mall, "field 'imageNoMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_Refresh, "field 'btRefresh' and method 'onViewClicked'");
    target.btRefresh = Utils.castView(view, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    refreshView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after the last one, so a quick
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityServiceFragment target = this.target;
    // target doubles as a "bound" flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerService = null;
    target.soreServiceButton = null;
    target.rvCommodityserbiceList = null;
    target.imageNoMall = null;
    target.tvMall = null;
    target.tvDef = null;
    target.btRefresh = null;
    target.llMall = null;

    // Removing the listener stops a late click from reaching a fragment whose fields are already
    // null.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
