/*
 * Ties MySecondHandHouseActivity's view fields to the views under a root view, and passes the two
 * button clicks to its onViewClicked overloads. The constructor resolves every required view,
 * assigns it to the target and installs the listeners. It keeps both clickable views so that
 * unbind can take the listeners off and null every reference, which can happen only once.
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

public class MySecondHandHouseActivity_ViewBinding implements Unbinder {
  private MySecondHandHouseActivity target;

  /**
   * Kept only for unbind, which needs the view itself to remove the refresh listener.
   */
  private View viewBtRefresh;

  private View viewReturnButton;

  @UiThread
  public MySecondHandHouseActivity_ViewBinding(final MySecondHandHouseActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class makes a required lookup throw, quoting the description
    // given here.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.myReleaseRv = Utils.findRequiredViewAsType(source, R.id.my_release_rv, "field 'myReleaseRv'", RecyclerView.class);
    target.imageNoMall = Utils.findRequiredViewAsType(source, R.id.image_no_mall, "field 'imageNoMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
    // Found once as a View because it is needed both as the btRefresh field and as a click source.
    view = Utils.findRequiredView(source, R.id.bt_Refresh, "field 'btRefresh' and method 'onViewClicked'");
    target.btRefresh = Utils.castView(view, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    viewBtRefresh = view;
    // The debouncing listener drops rapid repeat clicks and calls the no-argument onViewClicked,
    // which requests the list again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    // The clicked view is passed on so that the target can branch on its id.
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
    MySecondHandHouseActivity target = this.target;
    // target becomes null below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.myReleaseRv = null;
    target.imageNoMall = null;
    target.tvMall = null;
    target.tvDef = null;
    target.btRefresh = null;
    target.llMall = null;

    // Detaching matters because each listener refers to the target; otherwise the views would keep
    // it reachable.
    viewBtRefresh.setOnClickListener(null);
    viewBtRefresh = null;
    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
  }
}
