/*
 * Wires MyAddressActivity's three view fields and sends taps on the add and return buttons to
 * onViewClicked, using debouncing listeners so a burst of taps counts once. Each view is looked up
 * in the given root, and a missing id or wrong type throws. The two clickable views are kept so
 * that unbind can remove their listeners; unbind also clears the fields and refuses a second call.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  private View returnButtonView;

  private View addButtomView;

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // add_buttom is both a bound field and a click source, so the view is fetched once, cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.add_buttom, "field 'addButtom' and method 'onViewClicked'");
    target.addButtom = Utils.castView(view, R.id.add_buttom, "field 'addButtom'", RelativeLayout.class);
    addButtomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMyAddress = Utils.findRequiredViewAsType(source, R.id.rvMyAddress, "field 'rvMyAddress'", RecyclerView.class);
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
    MyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.addButtom = null;
    target.rvMyAddress = null;

    // Removing the listeners drops their hold on the activity through target.
    addButtomView.setOnClickListener(null);
    addButtomView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}
