/*
 * Connects ProductHouseActivity to its inflated layout through ButterKnife. The constructor looks
 * up required views by id, fills the activity's BindView fields and attaches a
 * DebouncingOnClickListener to seven clickable views. bt_Refresh goes to the no-argument
 * onViewClicked and the other six go to onViewClicked(View). unbind reverses every step, clearing
 * the activity fields, detaching the listeners and dropping the view references, and a second call
 * throws IllegalStateException.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses the null to detect a repeated call.
   */
  private ProductHouseActivity target;

  private View refreshButtonView;

  private View returnButtonView;

  private View defaultView;

  private View searchButtonView;

  private View searchForButtonView;

  private View priceView;

  private View classificationView;

  @UiThread
  public ProductHouseActivity_ViewBinding(final ProductHouseActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // has a different type. The description string names the field in that error.
    target.OptionAll = Utils.findRequiredViewAsType(source, R.id.OptionAll, "field 'OptionAll'", RelativeLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imageNoMall = Utils.findRequiredViewAsType(source, R.id.image_no_mall, "field 'imageNoMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
    // bt_Refresh is both a bound field and a click target, so it is looked up once, cast to Button
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_Refresh, "field 'btRefresh' and method 'onViewClicked'");
    target.btRefresh = Utils.castView(view, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    refreshButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's handling
    // has been posted. A quick double tap therefore starts one reload instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    // The remaining views are only click targets with no field, so each is found without a type
    // check and stored just for unbind.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_fl, "method 'onViewClicked'");
    defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'onViewClicked'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_for_button, "method 'onViewClicked'");
    searchForButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_rl, "method 'onViewClicked'");
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.classification_rl, "method 'onViewClicked'");
    classificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductHouseActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of working on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.OptionAll = null;
    target.srl = null;
    target.imageNoMall = null;
    target.tvMall = null;
    target.tvDef = null;
    target.btRefresh = null;
    target.llMall = null;

    // Detaching each listener releases the activity captured in it before the view reference is
    // dropped.
    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    defaultView.setOnClickListener(null);
    defaultView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    searchForButtonView.setOnClickListener(null);
    searchForButtonView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    classificationView.setOnClickListener(null);
    classificationView = null;
  }
}
