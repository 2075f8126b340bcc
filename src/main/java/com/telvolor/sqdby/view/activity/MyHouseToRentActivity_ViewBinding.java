/*
 * Binds MyHouseToRentActivity to the views found under a root view, and forwards clicks on the
 * refresh and return buttons to the matching onViewClicked overloads. The constructor fills the
 * target's view fields and installs debouncing listeners, keeping the two clickable views. unbind
 * reverses this exactly once: it nulls the target's fields and detaches both listeners.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class MyHouseToRentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; that call's null check depends on
   * this.
   */
  private MyHouseToRentActivity target;

  private View viewBtRefresh;

  private View viewReturnButton;

  @UiThread
  public MyHouseToRentActivity_ViewBinding(final MyHouseToRentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with its quoted description if the id is missing under source or
    // the view has the wrong type.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.myReleaseRv = Utils.findRequiredViewAsType(source, R.id.my_release_rv, "field 'myReleaseRv'", RecyclerView.class);
    target.imageNoMall = Utils.findRequiredViewAsType(source, R.id.image_no_mall, "field 'imageNoMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
    // The refresh button is both a field and a click source, so it is found once as a plain View
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.bt_Refresh, "field 'btRefresh' and method 'onViewClicked'");
    target.btRefresh = Utils.castView(view, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    viewBtRefresh = view;
    // The debouncing listener lets through one click per burst. It calls the no-argument
    // onViewClicked, which reloads the list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    // Passes the clicked view so that the target's overload can switch on its id.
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
    MyHouseToRentActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.myReleaseRv = null;
    target.imageNoMall = null;
    target.tvMall = null;
    target.tvDef = null;
    target.btRefresh = null;
    target.llMall = null;

    // Listeners are cleared because they capture the target; leaving them attached would keep the
    // activity reachable from its views.
    viewBtRefresh.setOnClickListener(null);
    viewBtRefresh = null;
    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
  }
}
