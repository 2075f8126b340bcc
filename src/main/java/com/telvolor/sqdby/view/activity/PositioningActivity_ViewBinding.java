package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

/**
 * ButterKnife binding for PositioningActivity. It fills the six view fields and routes the four
 * buttons to onViewClicked.
 */
public class PositioningActivity_ViewBinding implements Unbinder {
  private PositioningActivity target;

  private View returnButtonView;

  private View newAddAddressView;

  private View reLocateView;

  private View loginButtonView;

  @UiThread
  public PositioningActivity_ViewBinding(final PositioningActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // quoted text only names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rvShippingAddress = Utils.findRequiredViewAsType(source, R.id.rvShippingAddress, "field 'rvShippingAddress'", RecyclerView.class);
    target.rvNearbyAddress = Utils.findRequiredViewAsType(source, R.id.rvNearbyAddress, "field 'rvNearbyAddress'", RecyclerView.class);
    target.noLogin = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'noLogin'", LinearLayout.class);
    target.noAddress = Utils.findRequiredViewAsType(source, R.id.no_address, "field 'noAddress'", LinearLayout.class);
    target.currentAddress = Utils.findRequiredViewAsType(source, R.id.currentAddress, "field 'currentAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    // The view is kept so unbind can detach its listener.
    returnButtonView = view;
    // The debouncing listener ignores further clicks arriving in quick succession, so a double tap
    // triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.newAddAddress, "method 'onViewClicked'");
    newAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reLocate, "method 'onViewClicked'");
    reLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "method 'onViewClicked'");
    loginButtonView = view;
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
    PositioningActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on.
    target.titleName = null;
    target.rvShippingAddress = null;
    target.rvNearbyAddress = null;
    target.noLogin = null;
    target.noAddress = null;
    target.currentAddress = null;

    // Listeners are detached so the views no longer hold a reference to the activity.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    newAddAddressView.setOnClickListener(null);
    newAddAddressView = null;
    reLocateView.setOnClickListener(null);
    reLocateView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
