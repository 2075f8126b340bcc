/*
 * Binds CertificationCenterActivity's title and status text views from a root view. It routes
 * debounced clicks on both the back button and the verify row to the one onViewClicked method,
 * which tells them apart by view id. unbind clears both fields, detaches both listeners and
 * refuses a second call.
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

public class CertificationCenterActivity_ViewBinding implements Unbinder {
  private CertificationCenterActivity target;

  private View viewReturnButton;

  /**
   * Kept only so unbind can remove the row's click listener, and read nowhere else in this class.
   */
  private View viewVerifiedRl;

  @UiThread
  public CertificationCenterActivity_ViewBinding(final CertificationCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_Verified, "field 'tvVerified'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same view local is reused for the second click target. Its listener also calls
    // onViewClicked, passing the row itself, so the switch there sees Verified_rl.
    view = Utils.findRequiredView(source, R.id.Verified_rl, "method 'onViewClicked'");
    viewVerifiedRl = view;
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
    CertificationCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvVerified = null;

    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
    viewVerifiedRl.setOnClickListener(null);
    viewVerifiedRl = null;
  }
}
