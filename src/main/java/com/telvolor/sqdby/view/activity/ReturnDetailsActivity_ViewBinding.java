/*
 * Connects the return-details layout to `ReturnDetailsActivity`. The constructor looks up twelve
 * views by id into the activity's fields and gives the return button a listener that forwards to
 * `onViewClicked`. `unbind()` must be called at most once: it nulls those fields, detaches the
 * listener, and throws if the bindings were already cleared.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.utlis.RoundImageView;

public class ReturnDetailsActivity_ViewBinding implements Unbinder {
  private ReturnDetailsActivity target;

  /**
   * The return button has no field on the activity, so this reference is what lets `unbind()`
   * remove its listener.
   */
  private View viewReturnButton;

  /**
   * Must run on the UI thread. A missing id, or a view of the wrong class, fails with an error
   * naming the field in the quoted string.
   */
  @UiThread
  public ReturnDetailsActivity_ViewBinding(final ReturnDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    target.tvCn = Utils.findRequiredViewAsType(source, R.id.tv_cn, "field 'tvCn'", TextView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
    target.ordernotes = Utils.findRequiredViewAsType(source, R.id.ordernotes, "field 'ordernotes'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.creationTime = Utils.findRequiredViewAsType(source, R.id.creation_time, "field 'creationTime'", TextView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    // The product image must be a `RoundImageView` in the layout, because the lookup checks this
    // class rather than a plain ImageView.
    target.productCaterGory = Utils.findRequiredViewAsType(source, R.id.productCater_gory, "field 'productCaterGory'", RoundImageView.class);
    target.spcTvShopNameMsg = Utils.findRequiredViewAsType(source, R.id.spc_tv_shop_name_msg, "field 'spcTvShopNameMsg'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    // The debouncing listener drops rapid repeat taps, so the activity's `finish()` call runs once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // `target` is moved into a local and cleared up front, so a second `unbind()` throws instead
    // of clearing twice.
    ReturnDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvMs = null;
    target.tvCn = null;
    target.rvProduct = null;
    target.ordernotes = null;
    target.orderNum = null;
    target.creationTime = null;
    target.payMethod = null;
    target.payTime = null;
    target.productCaterGory = null;
    target.spcTvShopNameMsg = null;
    target.num = null;

    // Detaching the listener breaks the path from the button back to the activity captured by the
    // anonymous listener.
    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
  }
}
