/*
 * Finds rvProduct and llMall by id in the given root view, casts them, and writes them into the
 * fragment's fields; unbind nulls both fields and refuses a second call.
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

public class UnpaidFamilyFosterCareMarketFragment_ViewBinding implements Unbinder {
    private UnpaidFamilyFosterCareMarketFragment target;

    @UiThread
    public UnpaidFamilyFosterCareMarketFragment_ViewBinding(UnpaidFamilyFosterCareMarketFragment target, View source) {
        this.target = target;

        // The quoted description is used in the error raised when the id is missing or the view is
        // of another class.
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
        target.llMall = Utils.findRequiredViewAsType(source, R.id.ll_mall, "field 'llMall'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnpaidFamilyFosterCareMarketFragment target = this.target;
        // Clearing this.target first means any later unbind call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProduct = null;
        target.llMall = null;
    }
}
