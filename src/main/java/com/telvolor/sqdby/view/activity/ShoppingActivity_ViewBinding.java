/*
 * Connects ShoppingActivity to its layout. The back container and the edit text view are each
 * stored in a field of the target, and each also gets a listener that calls onViewClicked(View)
 * with the tapped view. unbind() clears both fields and removes both listeners, and it may run
 * only once.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  private View shoppingReturnView;

  private View editView;

  @UiThread
  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast because the same view serves both as a field and as a
    // click target; castView throws if the type does not match.
    view = Utils.findRequiredView(source, R.id.shopping_return, "field 'shoppingReturn' and method 'onViewClicked'");
    target.shoppingReturn = Utils.castView(view, R.id.shopping_return, "field 'shoppingReturn'", LinearLayout.class);
    shoppingReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    editView = view;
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
    ShoppingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() throw at the check above.
    this.target = null;

    target.shoppingReturn = null;
    target.edit = null;

    shoppingReturnView.setOnClickListener(null);
    shoppingReturnView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
