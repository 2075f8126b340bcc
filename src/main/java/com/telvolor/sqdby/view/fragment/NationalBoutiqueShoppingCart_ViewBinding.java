/*
 * Wires the views of NationalBoutiqueShoppingCart. Ten fields are looked up by id in the inflated
 * layout, and three of them, spcCbAll, settlement and loginButton, also get click listeners that
 * forward to target.onViewClicked. unbind nulls all ten fields, removes those listeners and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class NationalBoutiqueShoppingCart_ViewBinding implements Unbinder {
  private NationalBoutiqueShoppingCart target;

  /**
   * These three keep the clickable views themselves, apart from the target's typed fields, so
   * unbind can still remove their listeners after the target fields have been nulled.
   */
  private View viewSpcCbAll;

  private View viewSettlement;

  private View viewLoginButton;

  @UiThread
  public NationalBoutiqueShoppingCart_ViewBinding(final NationalBoutiqueShoppingCart target,
      View source) {
    this.target = target;

    // The same local is reused for each clickable view. It is found untyped, cast to the field's
    // type with castView, remembered and given a listener, and its description names both the
    // field and onViewClicked for any missing-view error.
    View view;
    target.ShoppingCartRv = Utils.findRequiredViewAsType(source, R.id.ShoppingCartRv, "field 'ShoppingCartRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.spc_cb_all, "field 'spcCbAll' and method 'onViewClicked'");
    target.spcCbAll = Utils.castView(view, R.id.spc_cb_all, "field 'spcCbAll'", CheckBox.class);
    viewSpcCbAll = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // fast double tap reaches onViewClicked once. The tapped view is passed on and is the only
    // thing that tells the three callers apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement, "field 'settlement' and method 'onViewClicked'");
    target.settlement = Utils.castView(view, R.id.settlement, "field 'settlement'", TextView.class);
    viewSettlement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.allAmount = Utils.findRequiredViewAsType(source, R.id.all_Amount, "field 'allAmount'", TextView.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.rlGlobal = Utils.findRequiredViewAsType(source, R.id.rlGlobal, "field 'rlGlobal'", RelativeLayout.class);
    target.llGlobal = Utils.findRequiredViewAsType(source, R.id.llGlobal, "field 'llGlobal'", LinearLayout.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    viewLoginButton = view;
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
    NationalBoutiqueShoppingCart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShoppingCartRv = null;
    target.spcCbAll = null;
    target.settlement = null;
    target.allAmount = null;
    target.l1 = null;
    target.rlGlobal = null;
    target.llGlobal = null;
    target.llLogin = null;
    target.bottomRl = null;
    target.loginButton = null;

    // Each listener holds the target, so clearing it through the saved view removes that last
    // reference from the view back to the target.
    viewSpcCbAll.setOnClickListener(null);
    viewSpcCbAll = null;
    viewSettlement.setOnClickListener(null);
    viewSettlement = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
  }
}
