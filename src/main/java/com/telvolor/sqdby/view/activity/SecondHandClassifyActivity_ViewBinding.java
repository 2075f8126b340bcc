/*
 * Fills SecondHandClassifyActivity's titleName, rvLeft and fmRight fields from required views of
 * the given source, and routes debounced return_button clicks to onViewClicked. unbind clears
 * those fields and the listener, and throws if called a second time.
 */
package com.telvolor.sqdby.view.activity;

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

public class SecondHandClassifyActivity_ViewBinding implements Unbinder {
  private SecondHandClassifyActivity target;

  private View viewReturnButton;

  @UiThread
  public SecondHandClassifyActivity_ViewBinding(final SecondHandClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
    target.fmRight = Utils.findRequiredViewAsType(source, R.id.fmRight, "field 'fmRight'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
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
    // The local copy lets the activity's fields be cleared after this.target is set to null, which
    // marks the binding as released.
    SecondHandClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rvLeft = null;
    target.fmRight = null;

    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
  }
}
