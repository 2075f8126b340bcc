/*
 * Connects a second-hand-house release screen's layout to its activity. The constructor finds each
 * view in `source` by id, stores it in the matching field of `target`, and gives thirteen
 * clickable views listeners that all forward to the single `target.onViewClicked(View)`. The same
 * clickable views are also kept in this object's own fields, so `unbind()` can detach their
 * listeners later. Bind first, then call `unbind()` exactly once: that call clears every `target`
 * field and listener, and a second call throws.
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

public class ReleaseSecondHandHouseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in `unbind()`; a null here is what marks the
   * bindings as already cleared.
   */
  private ReleaseSecondHandHouseActivity target;

  /**
   * Each `view…` field holds a clickable view so `unbind()` can remove its listener. This matters
   * most for views like the return button, which have no field on the activity.
   */
  private View viewIvAddPic;

  private View viewProvinceCityDistrictRl;

  private View viewReturnButton;

  private View viewGraphicDetailsRl;

  private View viewHouseTypesOfRl;

  private View viewConstructionAgeRl;

  private View viewDegreeOfDecorationRl;

  private View viewHouseTypeRl;

  private View viewFloorRl;

  private View viewOrientationRl;

  private View viewContactNumberRl;

  private View viewVerifiedRl;

  private View viewRelease;

  /**
   * Must run on the UI thread. Each lookup string names the field or method that needs the view,
   * so that name appears in the error when the id is missing from `source` or the view has the
   * wrong class.
   */
  @UiThread
  public ReleaseSecondHandHouseActivity_ViewBinding(final ReleaseSecondHandHouseActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because every one needs a lookup, an optional cast into a
    // `target` field, and a listener.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rvShr = Utils.findRequiredViewAsType(source, R.id.rv_shr, "field 'rvShr'", RecyclerView.class);
    // `iv_add_pic` is both a field and a click target, so it is looked up once and then cast. The
    // same View object is stored on the activity and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    viewIvAddPic = view;
    // The debouncing listener collapses rapid repeated taps into one call. The activity's
    // `onViewClicked` receives the clicked View and must switch on its id, because all thirteen
    // listeners share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to `notCertified`, the views are bound only as typed fields with no listener. Each
    // id must resolve to the class given, such as `EditText` for the editable inputs.
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", EditText.class);
    target.graphicDetails = Utils.findRequiredViewAsType(source, R.id.graphic_details, "field 'graphicDetails'", TextView.class);
    target.houseTypesOf = Utils.findRequiredViewAsType(source, R.id.house_Types_of, "field 'houseTypesOf'", TextView.class);
    target.constructionAge = Utils.findRequiredViewAsType(source, R.id.construction_age, "field 'constructionAge'", TextView.class);
    target.degreeOfDecoration = Utils.findRequiredViewAsType(source, R.id.degree_of_decoration, "field 'degreeOfDecoration'", TextView.class);
    target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", TextView.class);
    target.orientation = Utils.findRequiredViewAsType(source, R.id.orientation, "field 'orientation'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", EditText.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.current_price, "field 'currentPrice'", EditText.class);
    target.ProvinceCityDistrict = Utils.findRequiredViewAsType(source, R.id.Province_City_District, "field 'ProvinceCityDistrict'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", TextView.class);
    target.notCertified = Utils.findRequiredViewAsType(source, R.id.not_certified, "field 'notCertified'", TextView.class);
    // The region row follows the same field-plus-click pattern as the add-picture image, cast to
    // `RelativeLayout`.
    view = Utils.findRequiredView(source, R.id.Province_City_District_rl, "field 'ProvinceCityDistrictRl' and method 'onViewClicked'");
    target.ProvinceCityDistrictRl = Utils.castView(view, R.id.Province_City_District_rl, "field 'ProvinceCityDistrictRl'", RelativeLayout.class);
    viewProvinceCityDistrictRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on, the views are bound only for clicks. No `target` field receives them, so this
    // object's field is the sole reference `unbind()` can use.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.graphic_details_rl, "method 'onViewClicked'");
    viewGraphicDetailsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_Types_of_rl, "method 'onViewClicked'");
    viewHouseTypesOfRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.construction_age_rl, "method 'onViewClicked'");
    viewConstructionAgeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.degree_of_decoration_rl, "method 'onViewClicked'");
    viewDegreeOfDecorationRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_type_rl, "method 'onViewClicked'");
    viewHouseTypeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.floor_rl, "method 'onViewClicked'");
    viewFloorRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.orientation_rl, "method 'onViewClicked'");
    viewOrientationRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_number_rl, "method 'onViewClicked'");
    viewContactNumberRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.verified_rl, "method 'onViewClicked'");
    viewVerifiedRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last listener wired. A tap on it reaches the same `onViewClicked` as every other
    // row, told apart only by `R.id.release`.
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * `unbind()` copies `target` into a local and clears the field before doing any work. A repeated
   * call therefore hits the null check and throws `IllegalStateException` instead of touching
   * views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseSecondHandHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding on to views after unbinding. Any
    // later use of them in the activity will see null.
    target.titleName = null;
    target.rvShr = null;
    target.ivAddPic = null;
    target.productName = null;
    target.graphicDetails = null;
    target.houseTypesOf = null;
    target.constructionAge = null;
    target.degreeOfDecoration = null;
    target.houseType = null;
    target.floor = null;
    target.orientation = null;
    target.tvArea = null;
    target.area = null;
    target.currentPrice = null;
    target.ProvinceCityDistrict = null;
    target.address = null;
    target.contactNumber = null;
    target.notCertified = null;
    target.ProvinceCityDistrictRl = null;

    // Each listener is an anonymous class that captures `target`. Setting the listener to null
    // before dropping the view reference breaks that link from the view back to the activity.
    viewIvAddPic.setOnClickListener(null);
    viewIvAddPic = null;
    viewProvinceCityDistrictRl.setOnClickListener(null);
    viewProvinceCityDistrictRl = null;
    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
    viewGraphicDetailsRl.setOnClickListener(null);
    viewGraphicDetailsRl = null;
    viewHouseTypesOfRl.setOnClickListener(null);
    viewHouseTypesOfRl = null;
    viewConstructionAgeRl.setOnClickListener(null);
    viewConstructionAgeRl = null;
    viewDegreeOfDecorationRl.setOnClickListener(null);
    viewDegreeOfDecorationRl = null;
    viewHouseTypeRl.setOnClickListener(null);
    viewHouseTypeRl = null;
    viewFloorRl.setOnClickListener(null);
    viewFloorRl = null;
    viewOrientationRl.setOnClickListener(null);
    viewOrientationRl = null;
    viewContactNumberRl.setOnClickListener(null);
    viewContactNumberRl = null;
    viewVerifiedRl.setOnClickListener(null);
    viewVerifiedRl = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
  }
}
