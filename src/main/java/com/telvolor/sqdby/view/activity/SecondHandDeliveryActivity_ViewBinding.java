/*
 * Assigns SecondHandDeliveryActivity's categories, iv3 and currentPrice fields from required views
 * in source. It sends debounced clicks on categories_rl and release to onViewClicked along with
 * the clicked view, which the activity switches on by id. unbind may run only once: it nulls the
 * three fields and removes both listeners, and a second call throws.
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

public class SecondHandDeliveryActivity_ViewBinding implements Unbinder {
  private SecondHandDeliveryActivity target;

  private View viewCategoriesRl;

  private View viewRelease;

  @UiThread
  public SecondHandDeliveryActivity_ViewBinding(final SecondHandDeliveryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the expected class.
    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.categories_rl, "method 'onViewClicked'");
    viewCategoriesRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the view through lets the single handler tell the two ids apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    viewRelease = view;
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
    // Taken before this.target is cleared, so the activity's fields can still be reset below.
    SecondHandDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categories = null;
    target.iv3 = null;
    target.currentPrice = null;

    // Clearing the listeners drops the views' references to the activity.
    viewCategoriesRl.setOnClickListener(null);
    viewCategoriesRl = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
  }
}
