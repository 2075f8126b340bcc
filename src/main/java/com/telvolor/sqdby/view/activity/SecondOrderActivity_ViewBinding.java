/*
 * Binding class for SecondOrderActivity. The constructor assigns each of the activity's view
 * fields from the given root and attaches a debounced click listener to five views, all forwarding
 * to onViewClicked. unbind reverses this by clearing the activity's view fields and detaching the
 * listeners, and it may run only once.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.utlis.RoundImageView;

public class SecondOrderActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null here marks the bindings as already released.
   */
  private SecondOrderActivity target;

  /**
   * The five clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewReturnButton;

  private View viewThreeLevelLinkage;

  private View viewDeliveryInformation;

  private View viewDeliveryRemark;

  private View viewConfirmOrder;

  @UiThread
  public SecondOrderActivity_ViewBinding(final SecondOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type, so every id bound here must exist in the inflated tree. The quoted text names
    // the field in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvConten = Utils.findRequiredViewAsType(source, R.id.tv_conten, "field 'tvConten'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    target.productCaterGory = Utils.findRequiredViewAsType(source, R.id.productCater_gory, "field 'productCaterGory'", RoundImageView.class);
    target.spcTvShopNameMsg = Utils.findRequiredViewAsType(source, R.id.spc_tv_shop_name_msg, "field 'spcTvShopNameMsg'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.deliveryInformation = Utils.findRequiredViewAsType(source, R.id.deliveryInformation, "field 'deliveryInformation'", TextView.class);
    target.Expression = Utils.findRequiredViewAsType(source, R.id.Expression, "field 'Expression'", TextView.class);
    target.allAmount = Utils.findRequiredViewAsType(source, R.id.all_Amount, "field 'allAmount'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // Click targets need only a View, so the untyped lookup is used. Every listener forwards to
    // the same onViewClicked, which switches on the id.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Three_level_linkage, "method 'onViewClicked'");
    viewThreeLevelLinkage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Delivery_Information, "method 'onViewClicked'");
    viewDeliveryInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Delivery_Informatio, "method 'onViewClicked'");
    viewDeliveryRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ConfirmOrder, "method 'onViewClicked'");
    viewConfirmOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call this at most once. The target is read and nulled first, so a second call finds null and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity with no references to its views once unbound.
    target.tvContent = null;
    target.tvConten = null;
    target.titleName = null;
    target.userName = null;
    target.userPhone = null;
    target.userAddress = null;
    target.tvShop = null;
    target.productCaterGory = null;
    target.spcTvShopNameMsg = null;
    target.productPrice = null;
    target.unit = null;
    target.deliveryInformation = null;
    target.Expression = null;
    target.allAmount = null;
    target.num = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
    viewThreeLevelLinkage.setOnClickListener(null);
    viewThreeLevelLinkage = null;
    viewDeliveryInformation.setOnClickListener(null);
    viewDeliveryInformation = null;
    viewDeliveryRemark.setOnClickListener(null);
    viewDeliveryRemark = null;
    viewConfirmOrder.setOnClickListener(null);
    viewConfirmOrder = null;
  }
}
