/*
 * Wires a ProductCategoryFragment to its layout. The constructor finds sixteen views and stores
 * them in the fragment's fields, and it attaches a debouncing click listener to five views; each
 * listener forwards the clicked view to the fragment's onViewClicked. The clickable views are also
 * kept in this binding's own fields, so unbind() can detach their listeners after nulling the
 * fragment fields. unbind() may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductCategoryFragment_ViewBinding implements Unbinder {
  private ProductCategoryFragment target;

  /**
   * Each of these five fields holds a clickable view, so that unbind() can remove its listener
   * later.
   */
  private View allIndicatorClick;

  private View btRefreshClick;

  private View defaultOptionClick;

  private View priceIndicatorClick;

  private View saleIndicatorClick;

  @UiThread
  public ProductCategoryFragment_ViewBinding(final ProductCategoryFragment target, View source) {
    this.target = target;

    target.productRecycler = Utils.findRequiredViewAsType(source, R.id.prodctrcyclerview, "field 'productRecycler'", RecyclerView.class);
    View view;
    // findRequiredView followed by castView, instead of a single typed lookup, keeps the untyped
    // View for the listener and the click field while the fragment field gets the LinearLayout
    // type.
    view = Utils.findRequiredView(source, R.id.all_indicator, "field 'allIndicator' and method 'onViewClicked'");
    target.allIndicator = Utils.castView(view, R.id.all_indicator, "field 'allIndicator'", LinearLayout.class);
    allIndicatorClick = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageNoMall = Utils.findRequiredViewAsType(source, R.id.image_no_mall, "field 'imageNoMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
    // Like allIndicator, btRefresh gets both a typed field and the shared click handler; the
    // lookup uses the id bt_Refresh exactly as written.
    view = Utils.findRequiredView(source, R.id.bt_Refresh, "field 'btRefresh' and method 'onViewClicked'");
    target.btRefresh = Utils.castView(view, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    btRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.default_Option, "field 'defaultOption' and method 'onViewClicked'");
    target.defaultOption = Utils.castView(view, R.id.default_Option, "field 'defaultOption'", TextView.class);
    defaultOptionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.textSalesVolume = Utils.findRequiredViewAsType(source, R.id.text_Sales_volume, "field 'textSalesVolume'", TextView.class);
    target.ivSalesVolume = Utils.findRequiredViewAsType(source, R.id.iv_Sales_volume, "field 'ivSalesVolume'", ImageView.class);
    target.textClassification = Utils.findRequiredViewAsType(source, R.id.text_classification, "field 'textClassification'", TextView.class);
    target.ivClassification = Utils.findRequiredViewAsType(source, R.id.iv_classification, "field 'ivClassification'", ImageView.class);
    target.hLl = Utils.findRequiredViewAsType(source, R.id.h_ll, "field 'hLl'", LinearLayout.class);
    // Only a listener is bound here: the fragment has no field for the price or sale indicator, so
    // these two views are tracked solely by priceIndicatorClick and saleIndicatorClick.
    view = Utils.findRequiredView(source, R.id.price_indicator, "method 'onViewClicked'");
    priceIndicatorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_indicator, "method 'onViewClicked'");
    saleIndicatorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoryFragment target = this.target;
    // A second unbind() throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRecycler = null;
    target.allIndicator = null;
    target.imageNoMall = null;
    target.tvMall = null;
    target.tvDef = null;
    target.btRefresh = null;
    target.llMall = null;
    target.srl = null;
    target.defaultOption = null;
    target.textPrice = null;
    target.ivPrice = null;
    target.textSalesVolume = null;
    target.ivSalesVolume = null;
    target.textClassification = null;
    target.ivClassification = null;
    target.hLl = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener captures target,
    // so leaving them on the views would keep the fragment reachable from those views.
    allIndicatorClick.setOnClickListener(null);
    allIndicatorClick = null;
    btRefreshClick.setOnClickListener(null);
    btRefreshClick = null;
    defaultOptionClick.setOnClickListener(null);
    defaultOptionClick = null;
    priceIndicatorClick.setOnClickListener(null);
    priceIndicatorClick = null;
    saleIndicatorClick.setOnClickListener(null);
    saleIndicatorClick = null;
  }
}
