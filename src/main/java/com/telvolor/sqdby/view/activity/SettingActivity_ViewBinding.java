/*
 * Connects SettingActivity to its layout. The title text view goes into titleName. The return,
 * change-password, clear-cache, about-us and sign-out views each get a listener that calls the
 * single onViewClicked(View) with the tapped view, so the activity's switch on the view id decides
 * the action. Each clickable view is also held in a field here. unbind() uses those fields to
 * remove the listeners and then drops every reference, and it may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * There is one field per clickable view because the local variable view is reused for each
   * lookup and would otherwise lose the earlier views before unbind().
   */
  private View returnButtonView;

  private View changePasswordView;

  private View clearCacheView;

  private View aboutUsView;

  private View signOutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    // Passing v lets one activity method serve all five views. The debouncing listener drops extra
    // clicks that arrive before the main thread has moved on from the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_Password_rl, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_rl, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_rl, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out, "method 'onViewClicked'");
    signOutView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a repeated unbind() throw at the check above instead
    // of touching the views twice.
    this.target = null;

    target.titleName = null;

    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
  }
}
