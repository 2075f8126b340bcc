/*
 * Connects SecondHandHouseDetailsActivity to its layout. The constructor looks up fourteen views
 * by ID, assigns them to the activity's fields, and routes clicks on return_button and addCart to
 * onViewClicked. unbind reverses this by nulling those fields, detaching both click listeners and
 * clearing its own target, so a second call fails.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.youth.banner.Banner;

public class SecondHandHouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private SecondHandHouseDetailsActivity target;

  /**
   * Both button views are kept so unbind can remove their listeners later.
   */
  private View returnButtonView;
  private View addCartView;

  @UiThread
  public SecondHandHouseDetailsActivity_ViewBinding(final SecondHandHouseDetailsActivity target,
                                                    View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the view is missing or of
    // another type, so a layout change that drops or retypes one of these IDs fails at binding
    // time.
    target.detailsBanner = Utils.findRequiredViewAsType(source, R.id.detailsBanner, "field 'detailsBanner'", Banner.class);
    target.productDetails = Utils.findRequiredViewAsType(source, R.id.productDetails, "field 'productDetails'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.hdText1 = Utils.findRequiredViewAsType(source, R.id.hd_text1, "field 'hdText1'", TextView.class);
    target.hdText2 = Utils.findRequiredViewAsType(source, R.id.hd_text2, "field 'hdText2'", TextView.class);
    target.hdText3 = Utils.findRequiredViewAsType(source, R.id.hd_text3, "field 'hdText3'", TextView.class);
    target.hdText4 = Utils.findRequiredViewAsType(source, R.id.hd_text4, "field 'hdText4'", TextView.class);
    target.hdRText1 = Utils.findRequiredViewAsType(source, R.id.hdR_text1, "field 'hdRText1'", TextView.class);
    target.hdRText2 = Utils.findRequiredViewAsType(source, R.id.hdR_text2, "field 'hdRText2'", TextView.class);
    target.hdRText3 = Utils.findRequiredViewAsType(source, R.id.hdR_text3, "field 'hdRText3'", TextView.class);
    target.houseWebView = Utils.findRequiredViewAsType(source, R.id.houseWebView, "field 'houseWebView'", WebView.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it is re-enabled on the
    // next main-thread pass, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons share one handler, and onViewClicked tells them apart by view ID.
    view = Utils.findRequiredView(source, R.id.addCart, "method 'onViewClicked'");
    addCartView = view;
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
    SecondHandHouseDetailsActivity target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsBanner = null;
    target.productDetails = null;
    target.productPrice = null;
    target.unit = null;
    target.hdText1 = null;
    target.hdText2 = null;
    target.hdText3 = null;
    target.hdText4 = null;
    target.hdRText1 = null;
    target.hdRText2 = null;
    target.hdRText3 = null;
    target.houseWebView = null;
    target.recommendRv = null;
    target.titleName = null;

    // Listeners are detached as well as fields cleared, because the anonymous listeners hold the
    // activity.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
  }
}
