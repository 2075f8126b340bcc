/*
 * Connects MySecondHandMarketActivity's view fields to views in an inflated layout, routes two
 * clicks back to the activity, and undoes both in unbind. The constructor looks up each view by id
 * and casts it to its field's type. bt_Refresh is both a field and a click target, while
 * return_button is only a click target. Both listeners are DebouncingOnClickListener instances
 * that capture the activity, so unbind, called once after construction, clears the fields and
 * detaches the listeners.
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

public class MySecondHandMarketActivity_ViewBinding implements Unbinder {
  private MySecondHandMarketActivity target;

  /**
   * Kept only so unbind can detach this view's listener; return_button's view is kept for the same
   * reason.
   */
  private View btRefreshView;

  private View returnButtonView;

  @UiThread
  public MySecondHandMarketActivity_ViewBinding(final MySecondHandMarketActivity mySecondHandMarketActivity, View view) {
    this.target = mySecondHandMarketActivity;

    mySecondHandMarketActivity.titleName = Utils.findRequiredViewAsType(view, R.id.title_name, "field 'titleName'", TextView.class);
    mySecondHandMarketActivity.myReleaseRv = Utils.findRequiredViewAsType(view, R.id.my_release_rv, "field 'myReleaseRv'", RecyclerView.class);
    mySecondHandMarketActivity.llMall = Utils.findRequiredViewAsType(view, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    mySecondHandMarketActivity.imageNoMall = Utils.findRequiredViewAsType(view, R.id.image_no_mall, "field 'imageNoMall'", ImageView.class);
    mySecondHandMarketActivity.tvMall = Utils.findRequiredViewAsType(view, R.id.tv_mall, "field 'tvMall'", TextView.class);
    // Fetched once as a plain View and then cast, so one instance serves as the btRefresh field
    // and as the click target; the description names both uses for the lookup's error message.
    View findRequiredView = Utils.findRequiredView(view, R.id.bt_Refresh, "field 'btRefresh' and method 'onViewClicked'");
    mySecondHandMarketActivity.btRefresh = Utils.castView(findRequiredView, R.id.bt_Refresh, "field 'btRefresh'", Button.class);
    this.btRefreshView = findRequiredView;
    (findRequiredView).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
      // Calls the no-argument onViewClicked, whereas return_button calls the overload that takes
      // the clicked view.
      mySecondHandMarketActivity.onViewClicked();
            }
    });
    mySecondHandMarketActivity.tvDef = Utils.findRequiredViewAsType(view, R.id.tv_def, "field 'tvDef'", TextView.class);
    View view2 = Utils.findRequiredView(view, R.id.return_button, "method 'onViewClicked'");
    this.returnButtonView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
      mySecondHandMarketActivity.onViewClicked(view);
            }
    });
  }

  @Override 
  @CallSuper
  public void unbind() {
    MySecondHandMarketActivity mySecondHandMarketActivity = target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (mySecondHandMarketActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      mySecondHandMarketActivity.titleName = null;
      mySecondHandMarketActivity.myReleaseRv = null;
      mySecondHandMarketActivity.llMall = null;
      mySecondHandMarketActivity.imageNoMall = null;
      mySecondHandMarketActivity.tvMall = null;
      mySecondHandMarketActivity.btRefresh = null;
      mySecondHandMarketActivity.tvDef = null;
      // Removing the listeners drops the views' references to the captured activity.
      this.btRefreshView.setOnClickListener(null);
      this.btRefreshView = null;
      this.returnButtonView.setOnClickListener(null);
      this.returnButtonView = null;
    } 
  }
}
