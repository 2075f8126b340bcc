/*
 * Wires IsoIdActivity to its layout. It fills the title field and attaches debouncing click
 * listeners to the back, second-hand market and family foster care views, all forwarding to
 * onViewClicked. unbind removes those listeners, nulls the field and throws if called again.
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

public class IsoIdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private IsoIdActivity target;

  private View returnButtonView;

  private View secondHandMarketView;

  private View familyFosterCareView;

  @UiThread
  public IsoIdActivity_ViewBinding(final IsoIdActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // These are required lookups: the layout must contain all three ids, or binding throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_hand_market_rl, "method 'onViewClicked'");
    secondHandMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_foster_care_rl, "method 'onViewClicked'");
    familyFosterCareView = view;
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
    IsoIdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above trips on any later call.
    this.target = null;

    target.titleName = null;

    // Listeners are detached so the views no longer hold the anonymous classes that capture
    // target.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    secondHandMarketView.setOnClickListener(null);
    secondHandMarketView = null;
    familyFosterCareView.setOnClickListener(null);
    familyFosterCareView = null;
  }
}
