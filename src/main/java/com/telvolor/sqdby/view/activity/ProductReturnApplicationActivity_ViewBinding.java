/*
 * Binds ProductReturnApplicationActivity's four view fields to views in a source layout and sends
 * clicks on return_button and reTurn_rl to its onViewClicked(View). The constructor looks up each
 * view by id and installs the listeners. unbind clears the fields and listeners and may be called
 * only once.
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

public class ProductReturnApplicationActivity_ViewBinding implements Unbinder {
  private ProductReturnApplicationActivity target;

  /**
   * The two clickable views have no field in the activity, so they are kept here only for unbind
   * to detach their listeners.
   */
  private View returnButtonView;
  private View reTurnRlView;

  @UiThread
  public ProductReturnApplicationActivity_ViewBinding(final ProductReturnApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // productCater_gory must be a RoundImageView in the layout; the lookup throws if the id is
    // missing or the view has another type.
    target.productCaterGory = Utils.findRequiredViewAsType(source, R.id.productCater_gory, "field 'productCaterGory'", RoundImageView.class);
    target.spcTvShopNameMsg = Utils.findRequiredViewAsType(source, R.id.spc_tv_shop_name_msg, "field 'spcTvShopNameMsg'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    // Both listeners debounce, so a double tap on reTurn_rl inside the debounce window submits a
    // single return request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reTurn_rl, "method 'onViewClicked'");
    reTurnRlView = view;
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
    ProductReturnApplicationActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.productCaterGory = null;
    target.spcTvShopNameMsg = null;
    target.num = null;

    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    reTurnRlView.setOnClickListener(null);
    reTurnRlView = null;
  }
}
