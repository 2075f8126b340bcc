/*
 * Binds PropertyOrderActivity's tab bar and ViewPager fields from a source layout and routes
 * return_button clicks to onViewClicked(View). The constructor throws if either id is missing or
 * the view has the wrong type. unbind clears the two fields and detaches the listener, and throws
 * if called a second time.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.telvolor.sqdby.R;

public class PropertyOrderActivity_ViewBinding implements Unbinder {
  private PropertyOrderActivity target;

  /**
   * Held only so unbind can remove the listener, because the activity has no field for this view.
   */
  private View returnButtonView;

  @UiThread
  public PropertyOrderActivity_ViewBinding(final PropertyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tl1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl1'", SegmentTabLayout.class);
    target.shoppingVp = Utils.findRequiredViewAsType(source, R.id.shopping_vp, "field 'shoppingVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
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
    PropertyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl1 = null;
    target.shoppingVp = null;

    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}
