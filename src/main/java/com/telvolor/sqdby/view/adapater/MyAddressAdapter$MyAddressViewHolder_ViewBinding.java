/*
 * Assigns the address row's name, phone, address and top-layout views onto a MyAddressAdapter
 * holder, and clears them again on unbind. The binding is created once per holder, and unbind may
 * be called only once.
 */
package com.telvolor.sqdby.view.adapater;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class MyAddressAdapter$MyAddressViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null on unbind so a second unbind throws.
   */
  private MyAddressAdapter.MyAddressViewHolder viewHolder;

  @UiThread
  public MyAddressAdapter$MyAddressViewHolder_ViewBinding(MyAddressAdapter.MyAddressViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;

    // Each lookup fails with the quoted field name if the view is missing or has the wrong type.
    viewHolder.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    viewHolder.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    viewHolder.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    viewHolder.onetop = Utils.findRequiredViewAsType(source, R.id.onetop, "field 'onetop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressAdapter.MyAddressViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind stops at the guard.
    this.viewHolder = null;

    viewHolder.userName = null;
    viewHolder.userPhone = null;
    viewHolder.userAddress = null;
    viewHolder.onetop = null;
  }
}
