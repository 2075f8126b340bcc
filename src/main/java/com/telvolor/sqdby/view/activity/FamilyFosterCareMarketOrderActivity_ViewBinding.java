/*
 * Connects FamilyFosterCareMarketOrderActivity to its layout. The constructor looks up the title
 * text, the SlidingTabLayout and the ViewPager by id, stores them in the activity's fields, and
 * routes return-button clicks to onViewClicked. unbind reverses this once, clearing those fields
 * and the listener.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;

public class FamilyFosterCareMarketOrderActivity_ViewBinding implements Unbinder {
  private FamilyFosterCareMarketOrderActivity target;

  private View returnButtonView;

  @UiThread
  public FamilyFosterCareMarketOrderActivity_ViewBinding(final FamilyFosterCareMarketOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tbOrder = Utils.findRequiredViewAsType(source, R.id.tb_order, "field 'tbOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    // The return button has no field on the activity. Its View is kept in returnButtonView only so
    // that unbind can detach the listener, which captures the activity.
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
    FamilyFosterCareMarketOrderActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tbOrder = null;
    target.vpOrder = null;

    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}
