/*
 * Binds the identity-verification screen's views to a VerifiedActivity and routes clicks on four
 * of them to the activity's onViewClicked handlers. The constructor looks up each view in source,
 * assigns the activity's fields, and keeps the four clickable views so unbind can later detach
 * their listeners. Create one binding per activity and call unbind once; a second call throws.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

/**
 * 实名认证
 */

public class VerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, so a later unbind can detect that the bindings
   * are already cleared.
   */
  private VerifiedActivity target;

  /**
   * The four view fields are kept only so unbind can remove the click listeners it attached.
   */
  private View viewIDPositive;

  private View viewCounter;

  private View viewSubmit;

  private View viewReturnButton;

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.IDCard = Utils.findRequiredViewAsType(source, R.id.ID_card, "field 'IDCard'", EditText.class);
    View view;
    // The description string is used only in the error raised when the view is missing from source
    // or is not of the expected type.
    view = Utils.findRequiredView(source, R.id.ID_positive, "field 'IDPositive' and method 'onViewClicked'");
    target.IDPositive = Utils.castView(view, R.id.ID_positive, "field 'IDPositive'", ImageView.class);
    viewIDPositive = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so one tap
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.counter, "field 'counter' and method 'onViewClicked'");
    target.counter = Utils.castView(view, R.id.counter, "field 'counter'", ImageView.class);
    viewCounter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit has no field on the activity and is only wired for clicks.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked' and method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Submit runs both handlers: first the no-argument overload, then the one taking the
        // clicked view.
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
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
    VerifiedActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so if anything re-enters unbind it fails at the
    // guard.
    this.target = null;

    target.titleName = null;
    target.name = null;
    target.IDCard = null;
    target.IDPositive = null;
    target.counter = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewIDPositive.setOnClickListener(null);
    viewIDPositive = null;
    viewCounter.setOnClickListener(null);
    viewCounter = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
  }
}
