/*
 * Connects MeFragment's view fields and click handling to a layout. The constructor finds each
 * view by id under the given root and assigns it to the fragment's field. For the twelve clickable
 * ids it also installs a listener that forwards to onViewClicked. It keeps each clickable view in
 * a private field so unbind can later remove the listener. unbind nulls the fragment's fields and
 * those listeners and may run only once per instance; MeFragment gets this object from
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.utlis.RoundImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MeFragment target;

  private View viewTitleLl;

  private View viewCommodityOrder;

  private View viewServiceOrder;

  private View viewIPosted;

  private View viewCertificationCenter;

  private View viewShippingAddress;

  private View viewCustomerServiceCenter;

  private View viewPropertyOrder;

  private View viewRegisterBt;

  private View viewSetting;

  private View viewISold;

  /**
   * Held even though MeFragment has no field for login_bt, since that view needs a listener only.
   */
  private View viewLoginBt;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent under source or the view has another type. A layout that drops an id therefore fails
    // here, at bind time, rather than later as a null.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The id wumen is assigned to the field women, and the error text uses the field's name.
    target.women = Utils.findRequiredViewAsType(source, R.id.wumen, "field 'women'", ImageView.class);
    target.men = Utils.findRequiredViewAsType(source, R.id.men, "field 'men'", ImageView.class);
    // Clickable views are first looked up as a plain View, with a description naming both the
    // field and the method, then cast with castView. The error then tells whether the field or the
    // click handler needed the id.
    view = Utils.findRequiredView(source, R.id.title_ll, "field 'titleLl' and method 'onViewClicked'");
    target.titleLl = Utils.castView(view, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    viewTitleLl = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click,
    // further clicks on any of these views are ignored until the main thread runs the posted
    // re-enable, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on; onViewClicked switches on its id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are bound directly by type and need no private field here.
    target.noLogin = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'noLogin'", LinearLayout.class);
    target.rivCircle = Utils.findRequiredViewAsType(source, R.id.riv_circle, "field 'rivCircle'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.commodity_order, "field 'commodityOrder' and method 'onViewClicked'");
    target.commodityOrder = Utils.castView(view, R.id.commodity_order, "field 'commodityOrder'", LinearLayout.class);
    viewCommodityOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_order, "field 'serviceOrder' and method 'onViewClicked'");
    target.serviceOrder = Utils.castView(view, R.id.service_order, "field 'serviceOrder'", LinearLayout.class);
    viewServiceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_order, "field 'propertyOrder' and method 'onViewClicked'");
    target.propertyOrder = Utils.castView(view, R.id.property_order, "field 'propertyOrder'", LinearLayout.class);
    viewPropertyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFab = Utils.findRequiredViewAsType(source, R.id.iv_fab, "field 'ivFab'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.i_posted, "field 'iPosted' and method 'onViewClicked'");
    target.iPosted = Utils.castView(view, R.id.i_posted, "field 'iPosted'", RelativeLayout.class);
    viewIPosted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMac = Utils.findRequiredViewAsType(source, R.id.iv_mac, "field 'ivMac'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.i_sold, "field 'iSold' and method 'onViewClicked'");
    target.iSold = Utils.castView(view, R.id.i_sold, "field 'iSold'", RelativeLayout.class);
    viewISold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShouh = Utils.findRequiredViewAsType(source, R.id.iv_shouh, "field 'ivShouh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shipping_address, "field 'shippingAddress' and method 'onViewClicked'");
    target.shippingAddress = Utils.castView(view, R.id.shipping_address, "field 'shippingAddress'", RelativeLayout.class);
    viewShippingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRzz = Utils.findRequiredViewAsType(source, R.id.iv_rzz, "field 'ivRzz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.certification_center, "field 'certificationCenter' and method 'onViewClicked'");
    target.certificationCenter = Utils.castView(view, R.id.certification_center, "field 'certificationCenter'", RelativeLayout.class);
    viewCertificationCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKef = Utils.findRequiredViewAsType(source, R.id.iv_kef, "field 'ivKef'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.customer_service_center, "field 'customerServiceCenter' and method 'onViewClicked'");
    target.customerServiceCenter = Utils.castView(view, R.id.customer_service_center, "field 'customerServiceCenter'", RelativeLayout.class);
    viewCustomerServiceCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSz = Utils.findRequiredViewAsType(source, R.id.iv_sz, "field 'ivSz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", RelativeLayout.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userIntroduction = Utils.findRequiredViewAsType(source, R.id.user_introduction, "field 'userIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_bt, "field 'registerBt' and method 'onViewClicked'");
    target.registerBt = Utils.castView(view, R.id.register_bt, "field 'registerBt'", TextView.class);
    viewRegisterBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // login_bt must exist in the layout even though no field receives it, because findRequiredView
    // throws when it is missing.
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onViewClicked'");
    viewLoginBt = view;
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
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any MeFragment code that reads these fields before the next bind gets null, and
    // dereferencing them throws NullPointerException.
    target.name = null;
    target.women = null;
    target.men = null;
    target.titleLl = null;
    target.noLogin = null;
    target.rivCircle = null;
    target.commodityOrder = null;
    target.serviceOrder = null;
    target.propertyOrder = null;
    target.ivFab = null;
    target.iPosted = null;
    target.ivMac = null;
    target.iSold = null;
    target.ivShouh = null;
    target.shippingAddress = null;
    target.ivRzz = null;
    target.certificationCenter = null;
    target.ivKef = null;
    target.customerServiceCenter = null;
    target.ivSz = null;
    target.setting = null;
    target.userIntroduction = null;
    target.registerBt = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listener objects that capture the fragment.
    viewTitleLl.setOnClickListener(null);
    viewTitleLl = null;
    viewCommodityOrder.setOnClickListener(null);
    viewCommodityOrder = null;
    viewServiceOrder.setOnClickListener(null);
    viewServiceOrder = null;
    viewPropertyOrder.setOnClickListener(null);
    viewPropertyOrder = null;
    viewIPosted.setOnClickListener(null);
    viewIPosted = null;
    viewISold.setOnClickListener(null);
    viewISold = null;
    viewShippingAddress.setOnClickListener(null);
    viewShippingAddress = null;
    viewCertificationCenter.setOnClickListener(null);
    viewCertificationCenter = null;
    viewCustomerServiceCenter.setOnClickListener(null);
    viewCustomerServiceCenter = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewRegisterBt.setOnClickListener(null);
    viewRegisterBt = null;
    viewLoginBt.setOnClickListener(null);
    viewLoginBt = null;
  }
}
