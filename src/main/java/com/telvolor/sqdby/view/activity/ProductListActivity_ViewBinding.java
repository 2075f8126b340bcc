/*
 * Wires the views of ProductListActivity's layout to its fields and click handler, in the form
 * ButterKnife.bind uses. The constructor looks up each id in the source view and assigns the six
 * view fields. It attaches a debouncing click listener to five clickable views, all routed to
 * onViewClicked, and keeps its own references to those views so unbind can detach them. unbind may
 * run only once: it clears the activity's fields, removes every listener and drops the target.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * Kept only so unbind can remove the click listeners. return_button and cartButton have no
   * matching activity field, only a listener.
   */
  private View cartButtonView;
  private View searchButtonView;
  private View shoppingCartButtonView;
  private View searchForButtonView;
  private View returnButtonView;

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // findRequiredView throws, with a message naming the field and method, if the id is absent, so
    // the layout must contain every id looked up here.
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'onViewClicked'");
    target.searchButton = Utils.castView(view, R.id.searchButton, "field 'searchButton'", ImageButton.class);
    searchButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches onViewClicked only once and opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_for_button, "field 'searchForButton' and method 'onViewClicked'");
    target.searchForButton = Utils.castView(view, R.id.search_for_button, "field 'searchForButton'", RelativeLayout.class);
    searchForButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.categorically = Utils.findRequiredViewAsType(source, R.id.categorically, "field 'categorically'", SlidingTabLayout.class);
    target.productVp = Utils.findRequiredViewAsType(source, R.id.prodct_vp, "field 'productVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.shopping_cart_button, "field 'shoppingCartButton' and method 'onViewClicked'");
    target.shoppingCartButton = Utils.castView(view, R.id.shopping_cart_button, "field 'shoppingCartButton'", RelativeLayout.class);
    shoppingCartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartButton, "method 'onViewClicked'");
    cartButtonView = view;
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
    ProductListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.searchButton = null;
    target.searchForButton = null;
    target.categorically = null;
    target.productVp = null;
    target.shoppingCartButton = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    searchForButtonView.setOnClickListener(null);
    searchForButtonView = null;
    shoppingCartButtonView.setOnClickListener(null);
    shoppingCartButtonView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    cartButtonView.setOnClickListener(null);
    cartButtonView = null;
  }
}
