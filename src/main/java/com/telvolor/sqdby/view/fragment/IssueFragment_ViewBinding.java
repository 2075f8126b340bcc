/*
 * Wires four views of an IssueFragment layout to its onViewClicked method without storing them in
 * fragment fields. Each view is looked up under the source view, kept in a private field and given
 * a click listener that forwards to the target. Unbind later removes those listeners and drops the
 * references. The single handler has to switch on the view id, because all four listeners call the
 * same method.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class IssueFragment_ViewBinding implements Unbinder {
  private IssueFragment target;

  private View viewSecondHandMarket;

  private View viewFamilyFosterCare;

  private View viewHouseToRent;

  private View viewSecondHandHouseForSale;

  @UiThread
  public IssueFragment_ViewBinding(final IssueFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout, so all
    // four ids must exist for binding to succeed.
    view = Utils.findRequiredView(source, R.id.second_hand_market, "method 'onViewClicked'");
    viewSecondHandMarket = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has just
    // handled, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_foster_care, "method 'onViewClicked'");
    viewFamilyFosterCare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_to_rent, "method 'onViewClicked'");
    viewHouseToRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_hand_house_for_sale, "method 'onViewClicked'");
    viewSecondHandHouseForSale = view;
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
    IssueFragment target = this.target;
    // Clearing target before touching the listeners makes a second unbind throw here instead of
    // failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSecondHandMarket.setOnClickListener(null);
    viewSecondHandMarket = null;
    viewFamilyFosterCare.setOnClickListener(null);
    viewFamilyFosterCare = null;
    viewHouseToRent.setOnClickListener(null);
    viewHouseToRent = null;
    viewSecondHandHouseForSale.setOnClickListener(null);
    viewSecondHandHouseForSale = null;
  }
}
