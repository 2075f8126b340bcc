/*
 * Connects the fields of MyFamilyFosterCareActivity to views found under a given root view, and
 * sends two button clicks back into that activity through ButterKnife. The constructor looks up
 * every required view and assigns it to the target. It keeps the two clickable views in its own
 * fields. unbind can then detach their listeners, and it clears each reference once.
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

public class MyFamilyFosterCareActivity_ViewBinding implements Unbinder {
  private MyFamilyFosterCareActivity target;

  /**
   * Held only so that unbind can remove the refresh button's listener. The target's btRefresh
   * field is cleared on its own.
   */
  private View viewBtRefresh;

  private View viewReturnButton;

  @UiThread
  public MyFamilyFosterCareActivity_ViewBinding(final MyFamilyFosterCareActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.myReleaseRv = Utils.findRequiredViewAsType(source, R.id.my_release_rv, "field 'myReleaseRv'", RecyclerView.class);
    target.imageNoMall = Utils.findRequiredViewAsType(source, R.id.image_no_mall, "field 'imageNoMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
    // One lookup serves both the Button field and the click listener. If the view is missing or is
    // not a Button, the call throws using the quoted description.
    view = Utils.findRequiredView(source, R.id.bt_Refresh, "field 'btRefresh' and method 'onViewClicked'");
    target.btRefresh = Utils.castView(view, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    viewBtRefresh = view;
    // The refresh button calls the no-argument onViewClicked. The return button below calls the
    // overload that takes the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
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
    MyFamilyFosterCareActivity target = this.target;
    // Because target is nulled before anything else, a second unbind fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.myReleaseRv = null;
    target.imageNoMall = null;
    target.tvMall = null;
    target.tvDef = null;
    target.btRefresh = null;
    target.llMall = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the target.
    viewBtRefresh.setOnClickListener(null);
    viewBtRefresh = null;
    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
  }
}
