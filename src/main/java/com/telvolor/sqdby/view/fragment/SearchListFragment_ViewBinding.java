/*
 * Connects SearchListFragment's views and click handling through Butter Knife. The constructor
 * looks up each required view by id and assigns the ones the fragment declares as fields. It also
 * attaches a debouncing click listener to eleven views, and each listener forwards the clicked
 * view to the single onViewClicked method. Each clickable view is also kept in a private field so
 * that unbind can detach its listener. unbind then nulls every fragment field and every kept view,
 * and a second call throws.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class SearchListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private SearchListFragment target;

  /**
   * Held only so that unbind can remove click listeners. titleText1View through allIndicatorView
   * are the same objects as fragment fields, while cartView onward have no matching fragment
   * field.
   */
  private View titleText1View;
  private View titleText2View;
  private View titleText3View;
  private View defaultOptionView;
  private View allIndicatorView;
  private View cartView;
  private View returnButtonView;
  private View imageView;
  private View shoppingCartView;
  private View priceIndicatorView;
  private View saleIndicatorView;

  @UiThread
  public SearchListFragment_ViewBinding(final SearchListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view is
    // not an EditText, so a layout mismatch surfaces at bind time.
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    View view;
    // The description names both the field and the method, so an error for a missing title_text1
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.title_text1, "field 'titleText1' and method 'onViewClicked'");
    // The type is checked separately from the lookup because the same untyped view also receives a
    // listener below.
    target.titleText1 = Utils.castView(view, R.id.title_text1, "field 'titleText1'", TextView.class);
    titleText1View = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable step queued after the previous click. That state is shared by all its instances,
    // so one tap can swallow a near-simultaneous tap on another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text2, "field 'titleText2' and method 'onViewClicked'");
    target.titleText2 = Utils.castView(view, R.id.title_text2, "field 'titleText2'", TextView.class);
    titleText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_text3, "field 'titleText3' and method 'onViewClicked'");
    target.titleText3 = Utils.castView(view, R.id.title_text3, "field 'titleText3'", TextView.class);
    titleText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.default_Option, "field 'defaultOption' and method 'onViewClicked'");
    target.defaultOption = Utils.castView(view, R.id.default_Option, "field 'defaultOption'", TextView.class);
    defaultOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the title views, this view is cast to LinearLayout, so the layout element and the
    // fragment field type must stay in step.
    view = Utils.findRequiredView(source, R.id.all_indicator, "field 'allIndicator' and method 'onViewClicked'");
    target.allIndicator = Utils.castView(view, R.id.all_indicator, "field 'allIndicator'", LinearLayout.class);
    allIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These nine views are fields only, with no listener, so unbind just nulls them.
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.textSalesVolume = Utils.findRequiredViewAsType(source, R.id.text_Sales_volume, "field 'textSalesVolume'", TextView.class);
    target.ivSalesVolume = Utils.findRequiredViewAsType(source, R.id.iv_Sales_volume, "field 'ivSalesVolume'", ImageView.class);
    target.textClassification = Utils.findRequiredViewAsType(source, R.id.text_classification, "field 'textClassification'", TextView.class);
    target.ivClassification = Utils.findRequiredViewAsType(source, R.id.iv_classification, "field 'ivClassification'", ImageView.class);
    target.hLl = Utils.findRequiredViewAsType(source, R.id.h_ll, "field 'hLl'", LinearLayout.class);
    // From here on, views are found only to attach a listener; the fragment has no field for them,
    // so the private field is the only reference unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.cartB, "method 'onViewClicked'");
    cartView = view;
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
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onViewClicked'");
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart_buttom, "method 'onViewClicked'");
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_indicator, "method 'onViewClicked'");
    priceIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_indicator, "method 'onViewClicked'");
    saleIndicatorView = view;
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
    SearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first so the fragment keeps no references into the released view
    // hierarchy.
    target.edittext = null;
    target.titleText1 = null;
    target.titleText2 = null;
    target.titleText3 = null;
    target.defaultOption = null;
    target.allIndicator = null;
    target.searchRv = null;
    target.llMall = null;
    target.textPrice = null;
    target.ivPrice = null;
    target.textSalesVolume = null;
    target.ivSalesVolume = null;
    target.textClassification = null;
    target.ivClassification = null;
    target.hLl = null;

    // Each listener is removed before its view is dropped, so a view that outlives the binding no
    // longer calls into the fragment through the anonymous listener that holds target.
    titleText1View.setOnClickListener(null);
    titleText1View = null;
    titleText2View.setOnClickListener(null);
    titleText2View = null;
    titleText3View.setOnClickListener(null);
    titleText3View = null;
    defaultOptionView.setOnClickListener(null);
    defaultOptionView = null;
    allIndicatorView.setOnClickListener(null);
    allIndicatorView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    priceIndicatorView.setOnClickListener(null);
    priceIndicatorView = null;
    saleIndicatorView.setOnClickListener(null);
    saleIndicatorView = null;
  }
}
