/*
 * Connects the views of a HomeFragment layout to the fragment's fields and click handler, and
 * undoes that link on unbind. The constructor looks up each view under the given source view,
 * stores it in the target's fields, and routes clicks from three views to the single
 * target.onViewClicked, which must tell them apart by view id. The private view fields keep those
 * clickable views so that unbind can detach their listeners after the target fields are cleared.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvolor.sqdby.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewPosiTioning;

  private View viewMessage;

  private View viewCommonIcSearch;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is missing from the layout or the view has another type. A layout change therefore
    // fails at bind time rather than later.
    target.homeTablayout = Utils.findRequiredViewAsType(source, R.id.homeTablayout, "field 'homeTablayout'", SlidingTabLayout.class);
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.posiTioning, "field 'posiTioning' and method 'onViewClicked'");
    target.posiTioning = Utils.castView(view, R.id.posiTioning, "field 'posiTioning'", LinearLayout.class);
    viewPosiTioning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    // This view is kept only for its click handler; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.common_ic_search, "method 'onViewClicked'");
    viewCommonIcSearch = view;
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
    HomeFragment target = this.target;
    // A second unbind throws here, and clearing target first is what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTablayout = null;
    target.homeVp = null;
    target.posiTioning = null;
    target.message = null;
    target.textLocation = null;

    viewPosiTioning.setOnClickListener(null);
    viewPosiTioning = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewCommonIcSearch.setOnClickListener(null);
    viewCommonIcSearch = null;
  }
}
