/*
 * Binds UnpaidServiceOrderFragment's RecyclerView and LinearLayout by id from its root view, and
 * clears both fields again in unbind.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class UnpaidServiceOrderFragment_ViewBinding implements Unbinder {
    private UnpaidServiceOrderFragment target;

    @UiThread
    public UnpaidServiceOrderFragment_ViewBinding(UnpaidServiceOrderFragment target, View source) {
        this.target = target;

        // Both lookups are required: an absent id or a mismatched view class raises an error
        // quoting the field description.
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
        target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnpaidServiceOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null the binding is spent; unbind may run only once per constructed
        // instance.
        this.target = null;

        target.rvProduct = null;
        target.llMall = null;
    }
}
