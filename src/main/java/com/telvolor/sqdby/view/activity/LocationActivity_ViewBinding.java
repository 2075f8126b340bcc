/*
 * Connects LocationActivity to its layout by finding four views by id, assigning them to the
 * activity's fields and routing return_button clicks to onViewClicked. unbind clears those fields
 * and the click listener, and it may run only once.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.telvolor.sqdby.R;

public class LocationActivity_ViewBinding implements Unbinder {
    private LocationActivity target;

    private View returnButtonView;

    @UiThread
    public LocationActivity_ViewBinding(final LocationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing from the layout or the
        // view has a different type.
        target.keyWord = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'keyWord'", AutoCompleteTextView.class);
        target.locationRv = Utils.findRequiredViewAsType(source, R.id.listView, "field 'locationRv'", ListView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", MapView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
        returnButtonView = view;
        // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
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
        LocationActivity target = this.target;
        // A second unbind throws, because target is nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyWord = null;
        target.locationRv = null;
        target.location = null;
        target.titleName = null;

        returnButtonView.setOnClickListener(null);
        returnButtonView = null;
    }
}
