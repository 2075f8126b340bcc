/*
 * Fills AgreementPageVebView's webViewOk field from the root view and clears it again in unbind,
 * with no click bindings. A missing webViewOk view, or one that isn't a WebView, makes the
 * constructor fail. Calling unbind twice throws IllegalStateException.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class AgreementPageVebView_ViewBinding implements Unbinder {
  private AgreementPageVebView target;

  @UiThread
  public AgreementPageVebView_ViewBinding(AgreementPageVebView target, View source) {
    this.target = target;

    target.webViewOk = Utils.findRequiredViewAsType(source, R.id.webViewOk, "field 'webViewOk'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementPageVebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewOk = null;
  }
}
