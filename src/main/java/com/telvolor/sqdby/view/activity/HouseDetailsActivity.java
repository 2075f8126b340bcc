package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.RentalHouseBean;
import com.telvolor.sqdby.model.UserDefaultAddressBean;
import com.telvolor.sqdby.presenter.HousePresenter;
import com.telvolor.sqdby.utlis.BannerImageLoader;
import com.telvolor.sqdby.utlis.DateTimePicker;
import com.telvolor.sqdby.utlis.DateUtil;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.adapater.RentalHouseAdapter;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.youth.banner.Banner;

import java.util.HashMap;

/**
 * 出租房详情: the house, its facilities and related houses; a logged-in user books a viewing.
 */
public class HouseDetailsActivity extends BaseActivity<HousePresenter, Object> implements ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.detailsBanner)
    Banner detailsBanner;
    @BindView(R.id.productDetails)
    TextView productDetails;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.hd_text1)
    TextView hdText1;
    @BindView(R.id.hd_text2)
    TextView hdText2;
    @BindView(R.id.hd_text3)
    TextView hdText3;
    @BindView(R.id.hdR_text1)
    TextView hdRText1;
    @BindView(R.id.hdR_text2)
    TextView hdRText2;
    @BindView(R.id.hdR_text3)
    TextView hdRText3;
    @BindView(R.id.houseWebView)
    WebView houseWebView;
    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;
    @BindView(R.id.bed)
    ImageView bed;
    @BindView(R.id.wardrobe)
    ImageView wardrobe;
    @BindView(R.id.wifi)
    ImageView wifi;
    @BindView(R.id.tv)
    ImageView tv;
    @BindView(R.id.air_conditioning)
    ImageView airConditioning;
    @BindView(R.id.cooking)
    ImageView cooking;
    @BindView(R.id.refrigerator)
    ImageView refrigerator;
    @BindView(R.id.washing_machine)
    ImageView washingMachine;
    @BindView(R.id.water_heater)
    ImageView waterHeater;
    @BindView(R.id.heating)
    ImageView heating;

    /**
     * Facility icons on and off, in the order of their configure ids 1 to 10.
     */
    private static final int[] ICONS_ON = {R.drawable.chuang, R.drawable.yigui, R.drawable.wuxian, R.drawable.dianshi,
            R.drawable.kongtiao, R.drawable.zuofan, R.drawable.bingxiang, R.drawable.xiyiji, R.drawable.rehsuiqi, R.drawable.nuabqi};
    private static final int[] ICONS_OFF = {R.drawable.chuang_no, R.drawable.yigui_no, R.drawable.wuxian_no, R.drawable.dianshi_no,
            R.drawable.kongtiao_no, R.drawable.zuofan_no, R.drawable.bingxiang_no, R.drawable.xiyiji_no, R.drawable.reshuiqi_no, R.drawable.nuanqi_no};
    private static final String[] ORIENTATIONS = {"", "东", "南", "西", "北"};

    private RentalHouseBean house;
    private int addressId;
    private DateTimePicker timePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_details;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("出租房详情");
        HashMap<String, Object> map = new HashMap<>();
        map.put("HouseID", getIntent().getIntExtra("ProductID", 0));
        presenter.selectHouse(JsonUtils.toJson(map), 1);
        long now = System.currentTimeMillis();
        timePicker = new DateTimePicker(this, new DateTimePicker.OnDateConfirmListener() {
            @Override
            public void onDateConfirmed(long confirmDate) {
                HashMap<String, Object> order = new HashMap<>();
                order.put("UserId", SpUtils.get(HouseDetailsActivity.this, "UserID", 0));
                order.put("HouseID", house.Data.HouseID);
                order.put("UserAddressId", addressId);
                order.put("Reservationstime", DateUtil.format2(confirmDate, true));
                order.put("OrderRemarks", "");
                presenter.addHouseOrder(JsonUtils.toJson(order), 3);
            }
        }, now, now + 7L * 24 * 60 * 60 * 1000);
        timePicker.setCancelable(false);
        timePicker.setHourMinuteVisible(true);
        timePicker.setCanScrollLoop(false);
        timePicker.setCanShowAnim(false);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        presenter = new HousePresenter();
    }

    @Override
    public void onResult(Object data, int type) {
        if (type == 1) {
            house = (RentalHouseBean) data;
            if ("1".equals(house.Result)) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("UserId", SpUtils.get(this, "UserID", 0));
                presenter.selectDefaultAddress(JsonUtils.toJson(map), 2);
                showHouse(house.Data);
            }
        } else if (type == 2) {
            UserDefaultAddressBean address = (UserDefaultAddressBean) data;
            if ("1".equals(address.Result)) {
                addressId = address.Data.UserAddressId;
            }
        } else if (type == 3) {
            ToastUtils.showToast(this, ((ObjeckBean) data).getMessage());
        }
    }

    private void showHouse(RentalHouseBean.DataBean data) {
        if (data.ProductPictures != null) {
            detailsBanner.setImageLoader(new BannerImageLoader()).setImages(data.ProductPictures).start();
        }
        productDetails.setText(data.HouseName);
        productPrice.setText(data.Price);
        unit.setText(data.SpecificationsName);
        hdText1.setText(data.RentTypeName);
        hdText2.setText(data.RoomTypeName);
        hdText3.setText(data.Floor + "层");
        hdRText1.setText(data.BuildYear);
        hdRText2.setText(data.FloorSpace + "㎡");
        if (data.HouseOrientation > 0 && data.HouseOrientation < ORIENTATIONS.length) {
            hdRText3.setText(ORIENTATIONS[data.HouseOrientation]);
        }
        ImageView[] icons = {bed, wardrobe, wifi, tv, airConditioning, cooking, refrigerator, washingMachine, waterHeater, heating};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(ICONS_OFF[i]);
        }
        if (data.Configures != null) {
            for (RentalHouseBean.DataBean.ConfiguresBean configure : data.Configures) {
                int i = configure.HouseConfigureID - 1;
                if (i >= 0 && i < icons.length) {
                    icons[i].setImageResource(ICONS_ON[i]);
                }
            }
        }
        houseWebView.loadDataWithBaseURL(null, data.HouseDescription, "text/html", "utf-8", null);
        recommendRv.setLayoutManager(new LinearLayoutManager(this));
        if (data.TJHouses != null && data.TJHouses.Records != null) {
            recommendRv.setAdapter(new RentalHouseAdapter(R.layout.productcategory_itme, data.TJHouses.Records, this));
        }
    }

    @OnClick({R.id.return_button, R.id.addCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.addCart:
                if ((int) SpUtils.get(this, "UserID", 0) == 0) {
                    ToastUtils.startActivity(this, LoginActivity.class);
                } else if (house != null && house.Data != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("UserId", SpUtils.get(this, "UserID", 0));
                    presenter.selectDefaultAddress(JsonUtils.toJson(map), 2);
                    timePicker.show(DateUtil.format2(System.currentTimeMillis(), true));
                }
                break;
            default:
                break;
        }
    }
}
