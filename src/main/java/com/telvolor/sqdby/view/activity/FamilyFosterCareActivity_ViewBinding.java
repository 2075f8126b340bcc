/*
 * Binds FamilyFosterCareActivity's views and clicks: the constructor looks up each required view
 * by id, stores it in the activity's fields, and routes eight clickable views to onViewClicked
 * through debouncing listeners. unbind reverses this by nulling the activity's view fields and
 * detaching every listener. It can run once, because a second call finds target null and throws.
 */
package com.telvolor.sqdby.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvolor.sqdby.R;

public class FamilyFosterCareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; cleared in unbind.
   */
  private FamilyFosterCareActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View ivAddPicView;

  private View returnButtonView;

  private View graphicDetailsView;

  private View categoriesView;

  private View contactNumberView;

  private View releaseView;

  private View specificationView;

  private View verifiedView;

  @UiThread
  public FamilyFosterCareActivity_ViewBinding(final FamilyFosterCareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field in the message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rvShr = Utils.findRequiredViewAsType(source, R.id.rv_shr, "field 'rvShr'", RecyclerView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", EditText.class);
    target.graphicDetails = Utils.findRequiredViewAsType(source, R.id.graphic_details, "field 'graphicDetails'", TextView.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", EditText.class);
    target.specification = Utils.findRequiredViewAsType(source, R.id.specification, "field 'specification'", TextView.class);
    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", TextView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", TextView.class);
    target.notCertified = Utils.findRequiredViewAsType(source, R.id.not_certified, "field 'notCertified'", TextView.class);
    // ivAddPic is both a field and a click target, so it is found once, cast to ImageView and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only for clicks get no field on the activity.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    returnButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_details_rl, "method 'onViewClicked'");
    graphicDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.specification_rl, "method 'onViewClicked'");
    specificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.categories_rl, "method 'onViewClicked'");
    categoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_number_rl, "method 'onViewClicked'");
    contactNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verified_rl, "method 'onViewClicked'");
    verifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    releaseView = view;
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
    FamilyFosterCareActivity target = this.target;
    // Stops a second unbind from running on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rvShr = null;
    target.productName = null;
    target.graphicDetails = null;
    target.currentPrice = null;
    target.specification = null;
    target.categories = null;
    target.contactNumber = null;
    target.notCertified = null;
    target.ivAddPic = null;

    // Each listener is detached before the reference is dropped, so the views no longer call into
    // the activity.
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
    graphicDetailsView.setOnClickListener(null);
    graphicDetailsView = null;
    specificationView.setOnClickListener(null);
    specificationView = null;
    categoriesView.setOnClickListener(null);
    categoriesView = null;
    contactNumberView.setOnClickListener(null);
    contactNumberView = null;
    verifiedView.setOnClickListener(null);
    verifiedView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
