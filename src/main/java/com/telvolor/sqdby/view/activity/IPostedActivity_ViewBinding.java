/*
 * Wires IPostedActivity to its layout. The title field is looked up by id, and five clickable
 * views (back plus four rows) get listeners that forward to onViewClicked. Each clickable view is
 * kept in a field so unbind can remove its listener, and unbind may run only once.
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

public class IPostedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check there detects a second call.
   */
  private IPostedActivity target;

  private View returnButtonView;

  private View secondHandMarketView;

  private View familyFosterCareView;

  private View houseToRentView;

  private View secondHandHouseView;

  @UiThread
  public IPostedActivity_ViewBinding(final IPostedActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing id, or a view that is not a TextView, throws
    // IllegalStateException at bind time.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    // Debouncing drops a repeated click until the first has been processed, so a double tap does
    // not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four row listeners are identical; onViewClicked picks the destination from the view id.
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
    view = Utils.findRequiredView(source, R.id.house_to_rent_rl, "method 'onViewClicked'");
    houseToRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_hand_house_rl, "method 'onViewClicked'");
    secondHandHouseView = view;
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
    IPostedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only one field was bound, so only titleName needs clearing.
    target.titleName = null;

    // Removing each listener drops the anonymous class holding target.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    secondHandMarketView.setOnClickListener(null);
    secondHandMarketView = null;
    familyFosterCareView.setOnClickListener(null);
    familyFosterCareView = null;
    houseToRentView.setOnClickListener(null);
    houseToRentView = null;
    secondHandHouseView.setOnClickListener(null);
    secondHandHouseView = null;
  }
}
