/*
 * Binds the change-password screen's title text and three password inputs from its layout into the
 * activity's fields, and routes clicks on the return button, the confirm button and the root view
 * to the activity's click handlers. The constructor does all the binding. It keeps each clickable
 * View so that unbind can later detach the listeners and clear the activity's fields.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private ChangePasswordActivity target;

  private View viewReturnButton;

  private View viewOkChangePassword;

  private View viewSource;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.enterPassword = Utils.findRequiredViewAsType(source, R.id.enter_password, "field 'enterPassword'", EditText.class);
    target.setNewPassword = Utils.findRequiredViewAsType(source, R.id.setNewPassword, "field 'setNewPassword'", EditText.class);
    target.theNewPassword = Utils.findRequiredViewAsType(source, R.id.theNewPassword, "field 'theNewPassword'", EditText.class);
    // A required lookup, so a layout without this id fails while binding instead of at first use.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_changePassword, "method 'onViewClicked'");
    viewOkChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root view also gets a listener, but it calls the no-argument onViewClicked overload
    // rather than passing the clicked view.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Reading and then clearing target first makes any later unbind throw instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.enterPassword = null;
    target.setNewPassword = null;
    target.theNewPassword = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
    viewOkChangePassword.setOnClickListener(null);
    viewOkChangePassword = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
