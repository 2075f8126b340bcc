/*
 * Binds RegisterActivity's title, phone, password and code fields from a source layout and
 * attaches click listeners to four buttons. Three of them call onViewClicked(View), which switches
 * on the view id. register_button calls the no-argument onViewClicked, which opens the agreement
 * page. unbind clears the fields and all four listeners, and throws if called twice.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners, since none of them has a field
   * in the activity.
   */
  private View returnButtonView;
  private View captchaButtonView;
  private View registeredButtonView;
  private View registerButtonView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.ediphone = Utils.findRequiredViewAsType(source, R.id.ediphone, "field 'ediphone'", EditText.class);
    target.rgPassword = Utils.findRequiredViewAsType(source, R.id.rg_password, "field 'rgPassword'", EditText.class);
    // The code view is bound to mCode, the field the activity reads the SMS code from.
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.captcha_button, "method 'onViewClicked'");
    captchaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.registered_button, "method 'onViewClicked'");
    registeredButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the other three, this listener calls the overload without arguments, so it never
    // reaches the id switch.
    view = Utils.findRequiredView(source, R.id.register_button, "method 'onViewClicked'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran and the view references are already null; throwing
    // stops a second pass over them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.ediphone = null;
    target.rgPassword = null;
    target.mCode = null;

    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    captchaButtonView.setOnClickListener(null);
    captchaButtonView = null;
    registeredButtonView.setOnClickListener(null);
    registeredButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
