/*
 * Connects SearchActivity's six clickable views to its onViewClicked method and detaches them
 * again on unbind. The constructor looks up each id as a required view, wraps the call in a
 * DebouncingOnClickListener and keeps the view so that unbind can remove the listener. unbind may
 * run only once.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, it marks the bindings as released, so a second unbind throws.
   */
  private SearchActivity target;

  private View viewTextView;

  private View viewImageView;

  private View viewDelete;

  private View viewTitleText1;

  private View viewTitleText2;

  private View viewTitleText3;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the method, if the id is absent from source, so the layout
    // must contain all six ids.
    view = Utils.findRequiredView(source, R.id.textView, "method 'onViewClicked'");
    viewTextView = view;
    // The debouncing listener ignores further clicks until the next frame after one is handled, so
    // a double tap starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onViewClicked'");
    viewImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text1, "method 'onViewClicked'");
    viewTitleText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text2, "method 'onViewClicked'");
    viewTitleText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text3, "method 'onViewClicked'");
    viewTitleText3 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the view's reference back to the activity.
    viewTextView.setOnClickListener(null);
    viewTextView = null;
    viewImageView.setOnClickListener(null);
    viewImageView = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewTitleText1.setOnClickListener(null);
    viewTitleText1 = null;
    viewTitleText2.setOnClickListener(null);
    viewTitleText2 = null;
    viewTitleText3.setOnClickListener(null);
    viewTitleText3 = null;
  }
}
