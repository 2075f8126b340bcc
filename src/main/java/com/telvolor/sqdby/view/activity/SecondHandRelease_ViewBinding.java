/*
 * Connects the SecondHandRelease layout to the activity's view fields and its single click
 * handler. The constructor finds each view by id, casts it and stores it in the activity. Seven
 * views each get their own debouncing listener, and all of them call onViewClicked. unbind
 * reverses this by clearing the fields and detaching every listener. A second unbind throws
 * IllegalStateException, because target is cleared on the first.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class SecondHandRelease_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and this null is how a repeated unbind is detected.
     */
    private SecondHandRelease target;

    /**
     * These views are kept only so unbind can detach their listeners. return_button and
     * graphic_details_rl have no field in the activity.
     */
    private View returnButtonView;
    private View addPicView;
    private View specificationRlView;
    private View contactNumberRlView;
    private View categoriesRlView;
    private View graphicDetailsRlView;
    private View releaseView;

    @UiThread
    public SecondHandRelease_ViewBinding(final SecondHandRelease target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted text names the member in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", EditText.class);
        target.graphicDetails = Utils.findRequiredViewAsType(source, R.id.graphic_details, "field 'graphicDetails'", TextView.class);
        target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", EditText.class);
        target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
        target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", EditText.class);
        target.enterPostage = Utils.findRequiredViewAsType(source, R.id.enter_postage, "field 'enterPostage'", EditText.class);
        target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", TextView.class);
        target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", TextView.class);
        target.mRvShr = Utils.findRequiredViewAsType(source, R.id.rv_shr, "field 'mRvShr'", RecyclerView.class);
        // Views with both a field and a click handler are looked up once, then cast for the field
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'mIvAddPic' and method 'onViewClicked'");
        target.mIvAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'mIvAddPic'", ImageView.class);
        addPicView = view;
        // DebouncingOnClickListener ignores a click that comes while another click is still
        // pending, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.specification_rl, "field 'specificationRl' and method 'onViewClicked'");
        target.specificationRl = Utils.castView(view, R.id.specification_rl, "field 'specificationRl'", RelativeLayout.class);
        specificationRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.categories_rl, "field 'categoriesRl' and method 'onViewClicked'");
        target.categoriesRl = Utils.castView(view, R.id.categories_rl, "field 'categoriesRl'", RelativeLayout.class);
        categoriesRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view gets a listener like the others, but onViewClicked has no case for its id.
        view = Utils.findRequiredView(source, R.id.contact_number_rl, "field 'contactNumberRl' and method 'onViewClicked'");
        target.contactNumberRl = Utils.castView(view, R.id.contact_number_rl, "field 'contactNumberRl'", RelativeLayout.class);
        contactNumberRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'onViewClicked'");
        target.release = Utils.castView(view, R.id.release, "field 'release'", TextView.class);
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the click listener is set here, because the activity declares no field for this
        // view.
        view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
        returnButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.graphic_details_rl, "method 'onViewClicked'");
        graphicDetailsRlView = view;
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
        // target is read before it is cleared, so the null check catches a second call.
        SecondHandRelease target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the layout's views.
        target.titleName = null;
        target.productName = null;
        target.graphicDetails = null;
        target.currentPrice = null;
        target.specification = null;
        target.originalPrice = null;
        target.enterPostage = null;
        target.categories = null;
        target.contactNumber = null;
        target.mRvShr = null;
        target.mIvAddPic = null;
        target.specificationRl = null;
        target.iv3 = null;
        target.categoriesRl = null;
        target.contactNumberRl = null;
        target.release = null;

        // Removing each listener drops the reference to target that each anonymous listener
        // captured.
        addPicView.setOnClickListener(null);
        addPicView = null;
        specificationRlView.setOnClickListener(null);
        specificationRlView = null;
        categoriesRlView.setOnClickListener(null);
        categoriesRlView = null;
        contactNumberRlView.setOnClickListener(null);
        contactNumberRlView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
        returnButtonView.setOnClickListener(null);
        returnButtonView = null;
        graphicDetailsRlView.setOnClickListener(null);
        graphicDetailsRlView = null;
    }
}
