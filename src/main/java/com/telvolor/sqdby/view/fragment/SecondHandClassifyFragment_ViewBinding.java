/*
 * Butter Knife binding for SecondHandClassifyFragment. The constructor assigns the title, the left
 * list and the right frame from the inflated view, and routes debounced taps on return_button to
 * onViewClicked. unbind nulls those fields, detaches the listener and throws if run twice.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class SecondHandClassifyFragment_ViewBinding implements Unbinder {
  private SecondHandClassifyFragment target;

  /**
   * Kept only so unbind can remove the return button's listener, since the fragment has no field
   * for that view.
   */
  private View returnButtonView;

  @UiThread
  public SecondHandClassifyFragment_ViewBinding(final SecondHandClassifyFragment target, View source) {
    this.target = target;

    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
    target.fmRight = Utils.findRequiredViewAsType(source, R.id.fmRight, "field 'fmRight'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHandClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rvLeft = null;
    target.fmRight = null;

    // Removing the listener also drops the anonymous listener's reference to target.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}
