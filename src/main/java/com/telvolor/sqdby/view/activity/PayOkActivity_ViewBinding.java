/*
 * Connects PayOkActivity's flay field to its view and sends clicks on back_to_home and look_order
 * to onViewClicked(View). Both views are kept so unbind can detach their listeners. unbind clears
 * the field and listeners once, and a second call throws.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class PayOkActivity_ViewBinding implements Unbinder {
  private PayOkActivity target;

  /**
   * Click targets with no field of their own, stored only for unbind.
   */
  private View backToHomeView;

  private View lookOrderView;

  @UiThread
  public PayOkActivity_ViewBinding(final PayOkActivity payOkActivity, View view) {
    this.target = payOkActivity;

    payOkActivity.flay = Utils.findRequiredViewAsType(view, R.id.flay, "field 'flay'", FrameLayout.class);
    View findRequiredView = Utils.findRequiredView(view, R.id.back_to_home, "method 'onViewClicked'");
    this.backToHomeView = findRequiredView;
    (findRequiredView).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
      // Passes the clicked view so the activity's switch on its id picks the branch.
      payOkActivity.onViewClicked(view);
            }
    });
    View findRequiredView2 = Utils.findRequiredView(view, R.id.look_order, "method 'onViewClicked'");
    this.lookOrderView = findRequiredView2;
    (findRequiredView2).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
      payOkActivity.onViewClicked(view);
            }
    });
  }

  @Override 
  @CallSuper
  public void unbind() {
    PayOkActivity payOkActivity = target;
    // A null target means unbind already ran.
    if (payOkActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      payOkActivity.flay = null;
      this.backToHomeView.setOnClickListener(null);
      this.backToHomeView = null;
      this.lookOrderView.setOnClickListener(null);
      this.lookOrderView = null;
    } 
  }
}
