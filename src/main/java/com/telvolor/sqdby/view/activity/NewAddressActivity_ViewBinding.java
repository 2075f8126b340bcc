/*
 * Connects NewAddressActivity's view fields to views in an inflated layout, sends clicks from six
 * views to its onViewClicked(View), and undoes this in unbind. Three_level_linkage and titleDelete
 * are fetched once and serve as both a field and a click target. return_button, current_button,
 * current_rl_button and address_button are click targets only, held here just so unbind can detach
 * them. Every listener is a DebouncingOnClickListener that passes the clicked view on, so the
 * activity's switch on the view id picks the action; unbind may run once after construction.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  /**
   * These six references exist only for unbind to clear the listeners.
   */
  private View threeLevelLinkageView;

  private View titleDeleteView;

  private View returnButtonView;

  private View currentButtonView;

  private View currentRlButtonView;

  private View addressButtonView;

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity newAddressActivity, View view) {
    this.target = newAddressActivity;

    // Each lookup is by id; the quoted description names the field in the error raised when the
    // view is missing or of another type.
    newAddressActivity.titleName = Utils.findRequiredViewAsType(view, R.id.title_name, "field 'titleName'", TextView.class);
    // One lookup yields the view for both the threeLevelLinkage field and its click listener.
    View findRequiredView = Utils.findRequiredView(view, R.id.Three_level_linkage, "field 'threeLevelLinkage' and method 'onViewClicked'");
    newAddressActivity.threeLevelLinkage = Utils.castView(findRequiredView, R.id.Three_level_linkage, "field 'threeLevelLinkage'", RelativeLayout.class);
    this.threeLevelLinkageView = findRequiredView;
    (findRequiredView).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
      newAddressActivity.onViewClicked(view);
            }
    });
    newAddressActivity.myAddress = Utils.findRequiredViewAsType(view, R.id.myAddress, "field 'myAddress'", TextView.class);
    newAddressActivity.edHouseNumber = Utils.findRequiredViewAsType(view, R.id.ed_house_number, "field 'edHouseNumber'", EditText.class);
    newAddressActivity.edReceiverName = Utils.findRequiredViewAsType(view, R.id.ed_receiver_name, "field 'edReceiverName'", EditText.class);
    newAddressActivity.consigneePhone = Utils.findRequiredViewAsType(view, R.id.consignee_phone, "field 'consigneePhone'", EditText.class);
    newAddressActivity.areSSQ = Utils.findRequiredViewAsType(view, R.id.areSSQ, "field 'areSSQ'", TextView.class);
    View findRequiredView2 = Utils.findRequiredView(view, R.id.titleDelete, "field 'titleDelete' and method 'onViewClicked'");
    newAddressActivity.titleDelete = Utils.castView(findRequiredView2, R.id.titleDelete, "field 'titleDelete'", TextView.class);
    this.titleDeleteView = findRequiredView2;
    (findRequiredView2).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
      newAddressActivity.onViewClicked(view);
            }
    });
    // No field receives this view, so the description names only the method.
    View findRequiredView3 = Utils.findRequiredView(view, R.id.return_button, "method 'onViewClicked'");
    this.returnButtonView = findRequiredView3;
    (findRequiredView3).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
      newAddressActivity.onViewClicked(view);
            }
    });
    View findRequiredView4 = Utils.findRequiredView(view, R.id.current_button, "method 'onViewClicked'");
    this.currentButtonView = findRequiredView4;
    (findRequiredView4).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
      newAddressActivity.onViewClicked(view);
            }
    });
    View findRequiredView5 = Utils.findRequiredView(view, R.id.current_rl_button, "method 'onViewClicked'");
    this.currentRlButtonView = findRequiredView5;
    (findRequiredView5).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
      newAddressActivity.onViewClicked(view);
            }
    });
    View findRequiredView6 = Utils.findRequiredView(view, R.id.address_button, "method 'onViewClicked'");
    this.addressButtonView = findRequiredView6;
    (findRequiredView6).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
      newAddressActivity.onViewClicked(view);
            }
    });
  }

  @Override 
  @CallSuper
  public void unbind() {
    NewAddressActivity newAddressActivity = target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (newAddressActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // target is cleared before the fields so the guard above trips on any later call.
      this.target = null;

      newAddressActivity.titleName = null;
      newAddressActivity.threeLevelLinkage = null;
      newAddressActivity.myAddress = null;
      newAddressActivity.edHouseNumber = null;
      newAddressActivity.edReceiverName = null;
      newAddressActivity.consigneePhone = null;
      newAddressActivity.areSSQ = null;
      newAddressActivity.titleDelete = null;
      // Detaching the listeners drops the views' references to the captured activity.
      this.threeLevelLinkageView.setOnClickListener(null);
      this.threeLevelLinkageView = null;
      this.titleDeleteView.setOnClickListener(null);
      this.titleDeleteView = null;
      this.returnButtonView.setOnClickListener(null);
      this.returnButtonView = null;
      this.currentButtonView.setOnClickListener(null);
      this.currentButtonView = null;
      this.currentRlButtonView.setOnClickListener(null);
      this.currentRlButtonView = null;
      this.addressButtonView.setOnClickListener(null);
      this.addressButtonView = null;
    } 
  }
}
