/*
 * Looks up the title, search box, list and map views of a LocationFragment layout, stores them in
 * its fields and routes the return button to onViewClicked. Unbind clears those fields and the
 * listener. initParams dereferences titleName, keyWord and location, so this binding has to run
 * before it.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.telvolor.sqdby.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  private View viewReturnButton;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", SearchView.class);
    target.locationRv = Utils.findRequiredViewAsType(source, R.id.listView, "field 'locationRv'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", MapView.class);
    // The return button gets no field; only its view is kept, so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    // All clicks on the return button go through a debouncing listener, so a quick double tap does
    // not call onViewClicked twice.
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
    LocationFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.keyWord = null;
    target.locationRv = null;
    target.location = null;

    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
  }
}
