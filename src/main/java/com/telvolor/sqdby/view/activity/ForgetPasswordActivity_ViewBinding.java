package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

/**
 * Binds the screen's views and routes its clicks to onViewClicked.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewReturnButton;

  private View viewCaptchaButton;

  private View viewRegisteredButton;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ediphone = Utils.findRequiredViewAsType(source, R.id.ediphone, "field 'ediphone'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    target.rgPassword = Utils.findRequiredViewAsType(source, R.id.rg_password, "field 'rgPassword'", EditText.class);
    target.registeredButton = Utils.findRequiredViewAsType(source, R.id.registered_button, "field 'registeredButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.captcha_button, "method 'onViewClicked'");
    viewCaptchaButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered_button, "method 'onViewClicked'");
    viewRegisteredButton = view;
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
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ediphone = null;
    target.mCode = null;
    target.rgPassword = null;
    target.registeredButton = null;

    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
    viewCaptchaButton.setOnClickListener(null);
    viewCaptchaButton = null;
    viewRegisteredButton.setOnClickListener(null);
    viewRegisteredButton = null;
  }
}
