/*
 * Connects ProductDetailsActivity's annotated view fields and its onViewClicked handler to views
 * found in a given root view, and undoes that on unbind. The constructor looks up each required
 * view by id, stores it in the matching typed field, and gives the six clickable ids a debouncing
 * listener that forwards to onViewClicked. It keeps those six views so unbind can detach their
 * listeners, and unbind clears the target reference first so that a second call throws.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; set to null there, which marks the bindings as cleared.
     */
    private ProductDetailsActivity target;

    /**
     * References to the clickable views, kept only so unbind can remove their listeners.
     */
    private View viewShareIt;
    private View viewAllEvaluation;
    private View viewSeller;
    private View viewContactSeller;
    private View viewBuyNow;
    private View viewReturnButton;

    @UiThread
    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        View view;
        // share_it is both a bound field and a click target, so the same view is cast into the
        // field and also given the listener.
        view = Utils.findRequiredView(source, R.id.share_it, "field 'shareIt' and method 'onViewClicked'");
        target.shareIt = Utils.castView(view, R.id.share_it, "field 'shareIt'", RelativeLayout.class);
        viewShareIt = view;
        // The debouncing listener drops rapid repeated clicks before forwarding the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.detailsBanner = Utils.findRequiredViewAsType(source, R.id.detailsBanner, "field 'detailsBanner'", Banner.class);
        target.productDetails = Utils.findRequiredViewAsType(source, R.id.productDetails, "field 'productDetails'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
        target.oReginaPrice = Utils.findRequiredViewAsType(source, R.id.Original_price, "field 'oReginaPrice'", TextView.class);
        target.dataListRv = Utils.findRequiredViewAsType(source, R.id.dataList_rv, "field 'dataListRv'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        // return_button, allEvaluation_ll, seller, contact_seller and buy_now have no field; they
        // are looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
        viewReturnButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.allEvaluation_ll, "method 'onViewClicked'");
        viewAllEvaluation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.seller, "method 'onViewClicked'");
        viewSeller = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_seller, "method 'onViewClicked'");
        viewContactSeller = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_now, "method 'onViewClicked'");
        viewBuyNow = view;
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
        ProductDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views, so code using them
        // afterwards would see null.
        target.shareIt = null;
        target.detailsBanner = null;
        target.productDetails = null;
        target.productPrice = null;
        target.unit = null;
        target.oReginaPrice = null;
        target.dataListRv = null;
        target.webView = null;
        target.recommendRv = null;
        target.titleName = null;

        // Each listener holds a reference to the target, so removing it lets the activity be
        // released by the views.
        viewShareIt.setOnClickListener(null);
        viewShareIt = null;
        viewReturnButton.setOnClickListener(null);
        viewReturnButton = null;
        viewAllEvaluation.setOnClickListener(null);
        viewAllEvaluation = null;
        viewSeller.setOnClickListener(null);
        viewSeller = null;
        viewContactSeller.setOnClickListener(null);
        viewContactSeller = null;
        viewBuyNow.setOnClickListener(null);
        viewBuyNow = null;
    }
}
