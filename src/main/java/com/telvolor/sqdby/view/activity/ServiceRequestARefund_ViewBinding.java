/*
 * Connects a ServiceRequestARefund screen to its layout. The constructor looks up the tab strip,
 * pager and title view in source and stores them in the target's fields, and it sends taps on the
 * return button to target.onViewClicked(). ButterKnife's Utils calls throw if a required view is
 * missing or has the wrong type. unbind() reverses all of this and may run only once.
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

public class ServiceRequestARefund_ViewBinding implements Unbinder {
  private ServiceRequestARefund target;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  private View returnButtonView;

  @UiThread
  public ServiceRequestARefund_ViewBinding(final ServiceRequestARefund target, View source) {
    this.target = target;

    View view;
    target.tbOrder = Utils.findRequiredViewAsType(source, R.id.tb_order, "field 'tbOrder'", SlidingTabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRequestARefund target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() hit the check above and throw.
    this.target = null;

    target.tbOrder = null;
    target.vpOrder = null;
    target.titleName = null;

    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}
