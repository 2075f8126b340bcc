/*
 * Connects HouseDetailsActivity to its layout. The constructor looks up each view by id inside the
 * given source view and stores it in the matching activity field. It also attaches click handlers
 * that forward taps on the back and add-to-cart views to the activity's single onViewClicked
 * method. The two clickable views are kept here so unbind can detach their listeners. unbind nulls
 * every field it filled and may run only once per instance, because the target reference doubles
 * as the bound-or-cleared flag.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.youth.banner.Banner;

public class HouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first so that a repeated call is detected.
   */
  private HouseDetailsActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View returnButtonView;

  private View addCartView;

  @UiThread
  public HouseDetailsActivity_ViewBinding(final HouseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted description in the message, if the
    // id is absent from source or the view is not of the requested class. A layout change
    // therefore surfaces at bind time rather than as a later null.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.detailsBanner = Utils.findRequiredViewAsType(source, R.id.detailsBanner, "field 'detailsBanner'", Banner.class);
    target.productDetails = Utils.findRequiredViewAsType(source, R.id.productDetails, "field 'productDetails'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.hdText1 = Utils.findRequiredViewAsType(source, R.id.hd_text1, "field 'hdText1'", TextView.class);
    target.hdText2 = Utils.findRequiredViewAsType(source, R.id.hd_text2, "field 'hdText2'", TextView.class);
    target.hdText3 = Utils.findRequiredViewAsType(source, R.id.hd_text3, "field 'hdText3'", TextView.class);
    target.hdRText1 = Utils.findRequiredViewAsType(source, R.id.hdR_text1, "field 'hdRText1'", TextView.class);
    target.hdRText2 = Utils.findRequiredViewAsType(source, R.id.hdR_text2, "field 'hdRText2'", TextView.class);
    target.hdRText3 = Utils.findRequiredViewAsType(source, R.id.hdR_text3, "field 'hdRText3'", TextView.class);
    target.houseWebView = Utils.findRequiredViewAsType(source, R.id.houseWebView, "field 'houseWebView'", WebView.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.bed = Utils.findRequiredViewAsType(source, R.id.bed, "field 'bed'", ImageView.class);
    target.wardrobe = Utils.findRequiredViewAsType(source, R.id.wardrobe, "field 'wardrobe'", ImageView.class);
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", ImageView.class);
    target.airConditioning = Utils.findRequiredViewAsType(source, R.id.air_conditioning, "field 'airConditioning'", ImageView.class);
    target.cooking = Utils.findRequiredViewAsType(source, R.id.cooking, "field 'cooking'", ImageView.class);
    target.refrigerator = Utils.findRequiredViewAsType(source, R.id.refrigerator, "field 'refrigerator'", ImageView.class);
    target.washingMachine = Utils.findRequiredViewAsType(source, R.id.washing_machine, "field 'washingMachine'", ImageView.class);
    target.waterHeater = Utils.findRequiredViewAsType(source, R.id.water_heater, "field 'waterHeater'", ImageView.class);
    target.heating = Utils.findRequiredViewAsType(source, R.id.heating, "field 'heating'", ImageView.class);
    // The local view is reused for each clickable view, and the id switch in onViewClicked tells
    // the two apart.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    // The debouncing listener ignores a further click until the previous one has been handled on
    // the main thread, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    HouseDetailsActivity target = this.target;
    // Calling unbind twice is treated as a lifecycle error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views it was bound to.
    target.titleName = null;
    target.detailsBanner = null;
    target.productDetails = null;
    target.productPrice = null;
    target.unit = null;
    target.hdText1 = null;
    target.hdText2 = null;
    target.hdText3 = null;
    target.hdRText1 = null;
    target.hdRText2 = null;
    target.hdRText3 = null;
    target.houseWebView = null;
    target.recommendRv = null;
    target.bed = null;
    target.wardrobe = null;
    target.wifi = null;
    target.tv = null;
    target.airConditioning = null;
    target.cooking = null;
    target.refrigerator = null;
    target.washingMachine = null;
    target.waterHeater = null;
    target.heating = null;

    // Clearing the listeners removes the anonymous classes that capture target, so the views no
    // longer reference the activity.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
  }
}
