/*
 * Requests page 1 of the stored user's orders through ServerOrderPresenter's
 * selectSellServiceOrderList and shows the reply as a vertical list, or the llMall placeholder
 * instead. initView sends the request, and onResume sends it again on every resume. Replies reach
 * onResult, which passes them to showFamilyFosterOrders. The list and placeholder fields are set
 * only between ButterKnife's bind in onCreateView and its unbind in onDestroyView.
 */
package com.telvolor.sqdby.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.telvolor.sqdby.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
    private ShoppingCartFragment target;

    /**
     * Kept only so unbind can detach the click listener; the fragment's own edit field is cleared
     * separately.
     */
    private View editView;

    @UiThread
    public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout'", SegmentTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.shopping_vp, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
        editView = view;
        // The debouncing listener drops a click that arrives before the previous one's re-enable
        // is posted, so a quick double tap reaches onViewClicked once. It holds the constructor's
        // target rather than the field, so only removing it in unbind breaks that link.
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
        ShoppingCartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.edit = null;

        editView.setOnClickListener(null);
        editView = null;
    }
}
