/*
 * Connects SecondHandOrderDetailsActivity's @BindView fields and its onViewClicked handler to the
 * views under a given root. The constructor looks up each view by id, typed to match its field,
 * and attaches debouncing click listeners to the ship and return buttons that forward to
 * onViewClicked. unbind reverses this by nulling every field and detaching both listeners, and it
 * may be called only once.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.utlis.RoundImageView;

public class SecondHandOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which marks the binding as cleared.
     */
    private SecondHandOrderDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener; the return button has no field on the
     * activity.
     */
    private View view2131296794;
    private View view2131296871;

    @UiThread
    public SecondHandOrderDetailsActivity_ViewBinding(final SecondHandOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, and the string names the field in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.ivTb = Utils.findRequiredViewAsType(source, R.id.iv_tb, "field 'ivTb'", ImageView.class);
        target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
        target.tvCn = Utils.findRequiredViewAsType(source, R.id.tv_cn, "field 'tvCn'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
        target.lookingTime = Utils.findRequiredViewAsType(source, R.id.lookingTime, "field 'lookingTime'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.productCaterGory = Utils.findRequiredViewAsType(source, R.id.productCater_gory, "field 'productCaterGory'", RoundImageView.class);
        target.spcTvShopNameMsg = Utils.findRequiredViewAsType(source, R.id.spc_tv_shop_name_msg, "field 'spcTvShopNameMsg'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.promotions = Utils.findRequiredViewAsType(source, R.id.promotions, "field 'promotions'", TextView.class);
        target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
        target.creationTime = Utils.findRequiredViewAsType(source, R.id.creation_time, "field 'creationTime'", TextView.class);
        target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
        target.payMethodLl = Utils.findRequiredViewAsType(source, R.id.pay_method_ll, "field 'payMethodLl'", LinearLayout.class);
        target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
        target.payTimeLl = Utils.findRequiredViewAsType(source, R.id.pay_time_ll, "field 'payTimeLl'", LinearLayout.class);
        target.ordernotes = Utils.findRequiredViewAsType(source, R.id.ordernotes, "field 'ordernotes'", TextView.class);
        // The ship view is looked up once and used three ways: cast into the field, kept for
        // unbind, and given the click listener.
        view = Utils.findRequiredView(source, R.id.ship, "field 'ship' and method 'onViewClicked'");
        target.ship = Utils.castView(view, R.id.ship, "field 'ship'", TextView.class);
        view2131296871 = view;
        // DebouncingOnClickListener drops clicks that follow too closely on an accepted one, so a
        // quick double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.buttonRl = Utils.findRequiredViewAsType(source, R.id.button_rl, "field 'buttonRl'", RelativeLayout.class);
        target.deliveryMethod = Utils.findRequiredViewAsType(source, R.id.delivery_method, "field 'deliveryMethod'", TextView.class);
        // The return button is looked up only for its click, and finish() is reached through the
        // return_button case of onViewClicked.
        view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
        view2131296794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecondHandOrderDetailsActivity target = this.target;
        // Clearing target before the nulling makes a second unbind hit this check and throw,
        // instead of running against an activity already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.ivTb = null;
        target.tvMs = null;
        target.tvCn = null;
        target.userName = null;
        target.userPhone = null;
        target.userAddress = null;
        target.lookingTime = null;
        target.name = null;
        target.productCaterGory = null;
        target.spcTvShopNameMsg = null;
        target.productPrice = null;
        target.unit = null;
        target.tvPrice = null;
        target.promotions = null;
        target.freight = null;
        target.total = null;
        target.orderNum = null;
        target.creationTime = null;
        target.payMethod = null;
        target.payMethodLl = null;
        target.payTime = null;
        target.payTimeLl = null;
        target.ordernotes = null;
        target.ship = null;
        target.buttonRl = null;
        target.deliveryMethod = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        view2131296871.setOnClickListener(null);
        view2131296871 = null;
        view2131296794.setOnClickListener(null);
        view2131296794 = null;
    }
}
