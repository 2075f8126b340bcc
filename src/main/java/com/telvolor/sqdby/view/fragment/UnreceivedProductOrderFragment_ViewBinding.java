/*
 * Fills UnreceivedProductOrderFragment's rvProduct and llMall from the root view by id; unbind
 * empties those fields and drops its link to the fragment.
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

public class UnreceivedProductOrderFragment_ViewBinding implements Unbinder {
    private UnreceivedProductOrderFragment target;

    @UiThread
    public UnreceivedProductOrderFragment_ViewBinding(UnreceivedProductOrderFragment target, View source) {
        this.target = target;

        // A missing id, or a view that is not the declared class, triggers an error whose message
        // is built from the quoted field name.
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
        target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnreceivedProductOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target cleared first, a second unbind throws IllegalStateException.
        this.target = null;

        target.rvProduct = null;
        target.llMall = null;
    }
}
