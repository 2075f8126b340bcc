/*
 * Connects a ReleaseRealtorActivity to the widgets of its inflated layout using ButterKnife's
 * helpers. The constructor looks up each view by resource id under the given root and stores 29 of
 * them into the activity's fields. It attaches a debounced click listener to 22 views, and every
 * one forwards to the same target.onViewClicked(v). Those 22 views are also kept in this object's
 * own fields so that unbind() can later detach the listeners and clear all references. Construct
 * it once after the layout is in place, and call unbind() exactly once when the views are torn
 * down.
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

/**
 * Implements ButterKnife's Unbinder, so the owner can keep this object as an Unbinder and release
 * every binding through that interface alone.
 */
public class ReleaseRealtorActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. It becomes null in unbind(), and that null is how a
   * repeated unbind is detected.
   */
  private ReleaseRealtorActivity target;

  /**
   * Each View field below holds one view that received a click listener, whether or not it was
   * also stored into the activity. This lets unbind() reach views such as the return button, for
   * which the activity has no field.
   */
  private View viewReturnButton;

  private View viewBedLl;

  private View viewIvAddPic;

  private View viewAirConditioningLl;

  private View viewGraphicDetailsRl;

  private View viewVerifiedRl;

  private View viewTvLl;

  private View viewHouseTypeRl;

  private View viewCookingLl;

  private View viewRefrigeratorLl;

  private View viewProvinceCityDistrictRl;

  private View viewWaterHeaterLl;

  private View viewContactNumberRl;

  private View viewHeatingLl;

  private View viewFloorRl;

  private View viewRentalMethodRl;

  private View viewPayMethodRl;

  private View viewOrientationRl;

  private View viewWardrobeLl;

  private View viewWifiLl;

  private View viewWashingMachineLl;

  private View viewRelease;

  /**
   * Must run on the main thread, after source holds the activity's layout. Every lookup is
   * "required", so a missing id or a view of the wrong class makes construction fail instead of
   * leaving a null field behind.
   */
  @UiThread
  public ReleaseRealtorActivity_ViewBinding(final ReleaseRealtorActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message raised when R.id.rv_shr is absent under
    // source, naming the field that could not be filled.
    target.rvShr = Utils.findRequiredViewAsType(source, R.id.rv_shr, "field 'rvShr'", RecyclerView.class);
    // Views that are both a field and a click target are looked up once as a plain View and then
    // cast. The same instance then serves as the field, the listener host and the saved reference
    // in viewIvAddPic.
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    viewIvAddPic = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled it,
    // so a fast double tap reaches onViewClicked once. Every listener here calls the same method,
    // so the activity must tell the sources apart with v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain fields such as productName, and the ones that follow without a listener, are only
    // stored. The activity reads or writes them directly, for example the text typed into the
    // EditText fields.
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", EditText.class);
    // The TextView graphicDetails and the clickable graphicDetailsRl have separate ids, and only
    // the RelativeLayout found next gets a listener.
    target.graphicDetails = Utils.findRequiredViewAsType(source, R.id.graphic_details, "field 'graphicDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.graphic_details_rl, "field 'graphicDetailsRl' and method 'onViewClicked'");
    target.graphicDetailsRl = Utils.castView(view, R.id.graphic_details_rl, "field 'graphicDetailsRl'", RelativeLayout.class);
    viewGraphicDetailsRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These TextViews and EditTexts are only stored. Their matching *_rl ids are bound for clicks
    // further down, with no field in the activity.
    target.houseType = Utils.findRequiredViewAsType(source, R.id.house_type, "field 'houseType'", TextView.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor, "field 'floor'", TextView.class);
    target.orientation = Utils.findRequiredViewAsType(source, R.id.orientation, "field 'orientation'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", EditText.class);
    target.rentalMethod = Utils.findRequiredViewAsType(source, R.id.rental_method, "field 'rentalMethod'", TextView.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
    target.monthlyRent = Utils.findRequiredViewAsType(source, R.id.monthly_rent, "field 'monthlyRent'", EditText.class);
    target.ProvinceCityDistrict = Utils.findRequiredViewAsType(source, R.id.Province_City_District, "field 'ProvinceCityDistrict'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", TextView.class);
    target.notCertified = Utils.findRequiredViewAsType(source, R.id.not_certified, "field 'notCertified'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // The id's mixed case must match the layout exactly. This RelativeLayout is clickable, while
    // the TextView ProvinceCityDistrict bound above is only stored.
    view = Utils.findRequiredView(source, R.id.Province_City_District_rl, "field 'ProvinceCityDistrictRl' and method 'onViewClicked'");
    target.ProvinceCityDistrictRl = Utils.castView(view, R.id.Province_City_District_rl, "field 'ProvinceCityDistrictRl'", RelativeLayout.class);
    viewProvinceCityDistrictRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ten ImageView fields from bed to heating carry no listener of their own. Clicks are
    // attached further down to separate ids ending in _ll instead.
    target.bed = Utils.findRequiredViewAsType(source, R.id.bed, "field 'bed'", ImageView.class);
    target.wardrobe = Utils.findRequiredViewAsType(source, R.id.wardrobe, "field 'wardrobe'", ImageView.class);
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", ImageView.class);
    target.airConditioning = Utils.findRequiredViewAsType(source, R.id.air_conditioning, "field 'airConditioning'", ImageView.class);
    target.cooking = Utils.findRequiredViewAsType(source, R.id.cooking, "field 'cooking'", ImageView.class);
    target.refrigerator = Utils.findRequiredViewAsType(source, R.id.refrigerator, "field 'refrigerator'", ImageView.class);
    target.washingMachine = Utils.findRequiredViewAsType(source, R.id.washing_machine, "field 'washingMachine'", ImageView.class);
    target.waterHeater = Utils.findRequiredViewAsType(source, R.id.water_heater, "field 'waterHeater'", ImageView.class);
    target.heating = Utils.findRequiredViewAsType(source, R.id.heating, "field 'heating'", ImageView.class);
    // From here on, views are bound only for the click handler and the activity gets no field for
    // them. The references saved in this class are the only way unbind() can reach them.
    view = Utils.findRequiredView(source, R.id.return_button, "method 'onViewClicked'");
    viewReturnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of these _ll ids pairs by name with one of the ImageView fields above. Every one still
    // reports through the single onViewClicked(v), so a new pair needs a matching branch on its id
    // in the activity.
    view = Utils.findRequiredView(source, R.id.bed_ll, "method 'onViewClicked'");
    viewBedLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wardrobe_ll, "method 'onViewClicked'");
    viewWardrobeLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_ll, "method 'onViewClicked'");
    viewWifiLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ll, "method 'onViewClicked'");
    viewTvLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.air_conditioning_ll, "method 'onViewClicked'");
    viewAirConditioningLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cooking_ll, "method 'onViewClicked'");
    viewCookingLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refrigerator_ll, "method 'onViewClicked'");
    viewRefrigeratorLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.washing_machine_ll, "method 'onViewClicked'");
    viewWashingMachineLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id starts with a capital W, unlike the water_heater ImageView id, and both must exist
    // in the layout under these exact names.
    view = Utils.findRequiredView(source, R.id.Water_heater_ll, "method 'onViewClicked'");
    viewWaterHeaterLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.heating_ll, "method 'onViewClicked'");
    viewHeatingLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The house type, floor, orientation, rental method, pay method and contact number rows bound
    // from here pair with the TextViews stored earlier.
    view = Utils.findRequiredView(source, R.id.house_type_rl, "method 'onViewClicked'");
    viewHouseTypeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.floor_rl, "method 'onViewClicked'");
    viewFloorRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orientation_rl, "method 'onViewClicked'");
    viewOrientationRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rental_method_rl, "method 'onViewClicked'");
    viewRentalMethodRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_method_rl, "method 'onViewClicked'");
    viewPayMethodRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_number_rl, "method 'onViewClicked'");
    viewContactNumberRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verified_rl, "method 'onViewClicked'");
    viewVerifiedRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last listener bound. Adding another clickable view needs a new field, a lookup and listener
    // here, and a matching detach in unbind(). Without the detach, the listener stays attached
    // after unbinding.
    view = Utils.findRequiredView(source, R.id.release, "method 'onViewClicked'");
    viewRelease = view;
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
    ReleaseRealtorActivity target = this.target;
    // A second call finds target already null and fails here, so unbind() works only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the field clearing below, even though the
    // instance field is already cleared.
    this.target = null;

    // Nulls all 29 activity fields filled in the constructor. Any activity code that touches them
    // after unbinding sees null rather than stale views.
    target.rvShr = null;
    target.ivAddPic = null;
    target.productName = null;
    target.graphicDetails = null;
    target.graphicDetailsRl = null;
    target.houseType = null;
    target.floor = null;
    target.orientation = null;
    target.tvArea = null;
    target.area = null;
    target.rentalMethod = null;
    target.payMethod = null;
    target.monthlyRent = null;
    target.ProvinceCityDistrict = null;
    target.address = null;
    target.contactNumber = null;
    target.notCertified = null;
    target.titleName = null;
    target.ProvinceCityDistrictRl = null;
    target.bed = null;
    target.wardrobe = null;
    target.wifi = null;
    target.tv = null;
    target.airConditioning = null;
    target.cooking = null;
    target.refrigerator = null;
    target.washingMachine = null;
    target.waterHeater = null;
    target.heating = null;

    // Each listener captured the final target parameter, so removing it drops that view's
    // reference to the activity. The saved View is then nulled, so this object holds no views
    // either.
    viewIvAddPic.setOnClickListener(null);
    viewIvAddPic = null;
    viewGraphicDetailsRl.setOnClickListener(null);
    viewGraphicDetailsRl = null;
    viewProvinceCityDistrictRl.setOnClickListener(null);
    viewProvinceCityDistrictRl = null;
    viewReturnButton.setOnClickListener(null);
    viewReturnButton = null;
    viewBedLl.setOnClickListener(null);
    viewBedLl = null;
    viewWardrobeLl.setOnClickListener(null);
    viewWardrobeLl = null;
    viewWifiLl.setOnClickListener(null);
    viewWifiLl = null;
    viewTvLl.setOnClickListener(null);
    viewTvLl = null;
    viewAirConditioningLl.setOnClickListener(null);
    viewAirConditioningLl = null;
    viewCookingLl.setOnClickListener(null);
    viewCookingLl = null;
    viewRefrigeratorLl.setOnClickListener(null);
    viewRefrigeratorLl = null;
    viewWashingMachineLl.setOnClickListener(null);
    viewWashingMachineLl = null;
    viewWaterHeaterLl.setOnClickListener(null);
    viewWaterHeaterLl = null;
    viewHeatingLl.setOnClickListener(null);
    viewHeatingLl = null;
    viewHouseTypeRl.setOnClickListener(null);
    viewHouseTypeRl = null;
    viewFloorRl.setOnClickListener(null);
    viewFloorRl = null;
    viewOrientationRl.setOnClickListener(null);
    viewOrientationRl = null;
    viewRentalMethodRl.setOnClickListener(null);
    viewRentalMethodRl = null;
    viewPayMethodRl.setOnClickListener(null);
    viewPayMethodRl = null;
    viewContactNumberRl.setOnClickListener(null);
    viewContactNumberRl = null;
    viewVerifiedRl.setOnClickListener(null);
    viewVerifiedRl = null;
    // The detach pairs are independent of one another, so their order does not matter. Each saved
    // field must still be non-null here, which the constructor guarantees because every required
    // lookup either succeeded or threw.
    viewRelease.setOnClickListener(null);
    viewRelease = null;
  }
}
