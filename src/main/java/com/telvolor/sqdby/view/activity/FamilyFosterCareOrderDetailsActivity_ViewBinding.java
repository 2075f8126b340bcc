/*
 * Wires FamilyFosterCareOrderDetailsActivity to its layout. The constructor looks up each required
 * view by id, stores it in the activity's field of the same name, and attaches debounced click
 * listeners that all call the single onViewClicked. unbind clears the fields and listeners again.
 * It must run once, after the constructor, because it dereferences every stored view.
 */
package com.telvolor.sqdby.view.activity;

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

/**
 * Holds the activity only between construction and unbind. A null target marks the binding as
 * already cleared.
 */
public class FamilyFosterCareOrderDetailsActivity_ViewBinding implements Unbinder {
  private FamilyFosterCareOrderDetailsActivity target;

  /**
   * The five view fields keep the clickable views so that unbind can remove their listeners. Each
   * listener is an anonymous class that captures the activity passed to the constructor.
   */
  private View shutdownorserView;

  private View agreeToOrderView;

  private View seeDetailsView;

  private View closeOrderView;

  private View returnButtonView;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view is not of
   * the given class. A layout missing any of these ids therefore fails here rather than later in
   * the activity. The quoted names serve as the description in those failure messages.
   */
  @UiThread
  public FamilyFosterCareOrderDetailsActivity_ViewBinding(final FamilyFosterCareOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ivTb = Utils.findRequiredViewAsType(source, R.id.iv_tb, "field 'ivTb'", ImageView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.tvCn = Utils.findRequiredViewAsType(source, R.id.tv_cn, "field 'tvCn'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.deliveryMethod = Utils.findRequiredViewAsType(source, R.id.delivery_method, "field 'deliveryMethod'", TextView.class);
    target.lookingTime = Utils.findRequiredViewAsType(source, R.id.lookingTime, "field 'lookingTime'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.productCaterGory = Utils.findRequiredViewAsType(source, R.id.productCater_gory, "field 'productCaterGory'", RoundImageView.class);
    target.spcTvShopNameMsg = Utils.findRequiredViewAsType(source, R.id.spc_tv_shop_name_msg, "field 'spcTvShopNameMsg'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", LinearLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.promotions = Utils.findRequiredViewAsType(source, R.id.promotions, "field 'promotions'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.creationTime = Utils.findRequiredViewAsType(source, R.id.creation_time, "field 'creationTime'", TextView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.ordernotes = Utils.findRequiredViewAsType(source, R.id.ordernotes, "field 'ordernotes'", TextView.class);
    target.buttonRl = Utils.findRequiredViewAsType(source, R.id.button_rl, "field 'buttonRl'", RelativeLayout.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.serviceTime, "field 'serviceTime'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast. The same View object therefore gets the listener and is stored in the field.
    view = Utils.findRequiredView(source, R.id.shutdownorser, "field 'shutdownorser' and method 'onViewClicked'");
    target.shutdownorser = Utils.castView(view, R.id.shutdownorser, "field 'shutdownorser'", TextView.class);
    shutdownorserView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click on any such
    // listener is still pending. A quick double tap therefore does not send two requests or open
    // two CloseCause screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_to_order, "field 'agreeToOrder' and method 'onViewClicked'");
    target.agreeToOrder = Utils.castView(view, R.id.agree_to_order, "field 'agreeToOrder'", TextView.class);
    agreeToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_details, "field 'seeDetails' and method 'onViewClicked'");
    target.seeDetails = Utils.castView(view, R.id.see_details, "field 'seeDetails'", TextView.class);
    seeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeOrder, "field 'closeOrder' and method 'onViewClicked'");
    target.closeOrder = Utils.castView(view, R.id.closeOrder, "field 'closeOrder'", TextView.class);
    closeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The return button has only a click handler, so it is looked up without a cast and kept
    // solely in returnButtonView.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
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
    FamilyFosterCareOrderDetailsActivity target = this.target;
    // Reading target into a local and nulling the field first means a second call throws instead
    // of nulling fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ivTb = null;
    target.tvMs = null;
    target.tvCn = null;
    target.userName = null;
    target.userPhone = null;
    target.userAddress = null;
    target.deliveryMethod = null;
    target.lookingTime = null;
    target.name = null;
    target.productCaterGory = null;
    target.spcTvShopNameMsg = null;
    target.productPrice = null;
    target.unit = null;
    target.money = null;
    target.num = null;
    target.tvPrice = null;
    target.promotions = null;
    target.freight = null;
    target.total = null;
    target.orderNum = null;
    target.creationTime = null;
    target.payMethod = null;
    target.payTime = null;
    target.ordernotes = null;
    target.buttonRl = null;
    // serviceTime is cleared along with the other plain fields. Every field the constructor set is
    // nulled here.
    target.serviceTime = null;
    target.shutdownorser = null;
    target.agreeToOrder = null;
    target.seeDetails = null;
    target.closeOrder = null;

    // Listeners are removed after the fields are cleared. Each removal uses the View stored in
    // this binding, so it still works once the activity's fields are null.
    shutdownorserView.setOnClickListener(null);
    shutdownorserView = null;
    agreeToOrderView.setOnClickListener(null);
    agreeToOrderView = null;
    seeDetailsView.setOnClickListener(null);
    seeDetailsView = null;
    closeOrderView.setOnClickListener(null);
    closeOrderView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}
