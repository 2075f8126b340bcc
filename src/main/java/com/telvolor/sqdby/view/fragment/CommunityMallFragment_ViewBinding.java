/*
 * Connects CommunityMallFragment to its inflated layout. The constructor finds each required view
 * by id in source, casts it and writes it into the fragment's fields, and routes clicks on
 * bt_Refresh to onViewClicked. unbind reverses this by nulling the same eight fields and removing
 * the click listener, so each binding is used for one bind and one unbind.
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

public class CommunityMallFragment_ViewBinding implements Unbinder {
  private CommunityMallFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view after the fragment field is
   * nulled.
   */
  private View viewBtRefresh;

  @UiThread
  public CommunityMallFragment_ViewBinding(final CommunityMallFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvCommodityList = Utils.findRequiredViewAsType(source, R.id.rv_commodity_list, "field 'rvCommodityList'", RecyclerView.class);
    target.soreButton = Utils.findRequiredViewAsType(source, R.id.soreButton, "field 'soreButton'", SoreButton.class);
    target.imageNoMall = Utils.findRequiredViewAsType(source, R.id.image_no_mall, "field 'imageNoMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
    // The button is looked up once and used for both the typed field and the click listener; the
    // debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_Refresh, "field 'btRefresh' and method 'onViewClicked'");
    target.btRefresh = Utils.castView(view, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    viewBtRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMallFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvCommodityList = null;
    target.soreButton = null;
    target.imageNoMall = null;
    target.tvMall = null;
    target.tvDef = null;
    target.btRefresh = null;
    target.llMall = null;

    viewBtRefresh.setOnClickListener(null);
    viewBtRefresh = null;
  }
}
