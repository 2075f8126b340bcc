/*
 * Wires HouseOrderDetailsActivity to its layout. The constructor fills thirteen view fields by id
 * from the source view and sets click handlers on the back, ship and shutdownorser views, all
 * forwarding to onViewClicked. The clickable views are kept so unbind can detach the listeners;
 * unbind then nulls the fields and may run only once.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.utlis.RoundImageView;

public class HouseOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private HouseOrderDetailsActivity target;

  private View returnButtonView;

  private View shipView;

  /**
   * The view with id shutdownorser, whose click sends the request-code-2 order action.
   */
  private View shutdownOrderView;

  @UiThread
  public HouseOrderDetailsActivity_ViewBinding(final HouseOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivTb = Utils.findRequiredViewAsType(source, R.id.iv_tb, "field 'ivTb'", ImageView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.tvCn = Utils.findRequiredViewAsType(source, R.id.tv_cn, "field 'tvCn'", TextView.class);
    target.lookingTime = Utils.findRequiredViewAsType(source, R.id.lookingTime, "field 'lookingTime'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The layout must contain the custom RoundImageView under this id, otherwise binding fails
    // with IllegalStateException.
    target.productCaterGory = Utils.findRequiredViewAsType(source, R.id.productCater_gory, "field 'productCaterGory'", RoundImageView.class);
    target.spcTvShopNameMsg = Utils.findRequiredViewAsType(source, R.id.spc_tv_shop_name_msg, "field 'spcTvShopNameMsg'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.creationTime = Utils.findRequiredViewAsType(source, R.id.creation_time, "field 'creationTime'", TextView.class);
    // buttonRl is the container that initParams hides for statuses 25, 26 and 28.
    target.buttonRl = Utils.findRequiredViewAsType(source, R.id.button_rl, "field 'buttonRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    // All three listeners call the same onViewClicked, which switches on the clicked view's id.
    // The debouncing wrapper drops a second click until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ship, "method 'onViewClicked'");
    shipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a required lookup, so the layout must define shutdownorser even though the activity
    // keeps no field for it.
    view = Utils.findRequiredView(source, R.id.shutdownorser, "method 'onViewClicked'");
    shutdownOrderView = view;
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
    HouseOrderDetailsActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivTb = null;
    target.tvMs = null;
    target.tvCn = null;
    target.lookingTime = null;
    target.name = null;
    target.productCaterGory = null;
    target.spcTvShopNameMsg = null;
    target.productPrice = null;
    target.unit = null;
    target.orderNum = null;
    target.creationTime = null;
    target.buttonRl = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    shipView.setOnClickListener(null);
    shipView = null;
    shutdownOrderView.setOnClickListener(null);
    shutdownOrderView = null;
  }
}
