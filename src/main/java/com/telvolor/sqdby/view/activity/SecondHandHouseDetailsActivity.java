/*
 * Shows one second-hand house's details and lets a logged-in user book a viewing. initParams sends
 * a detail request tagged 1 for the ProductID from the Intent and prepares a date-time picker.
 * onResult receives every presenter reply and branches on the tag: for 1 it fills the views and
 * then requests the default address tagged 2, for 2 it stores the address ID, and for 3 it toasts
 * the server message. The addCart button leads through two dialogs to the picker, whose confirm
 * callback sends a booking tagged 3 built from house, addressId and the stored user ID, so a
 * booking needs the detail reply to have arrived first.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.HouseDetailApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.SecondhandBean;
import com.telvolor.sqdby.model.UserDefaultAddressBean;
import com.telvolor.sqdby.utlis.AlertDialogBuilder;
import com.telvolor.sqdby.utlis.BannerImageLoader;
import com.telvolor.sqdby.utlis.DateTimePicker;
import com.telvolor.sqdby.utlis.DateUtil;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.adapater.SecondHandHouseAdapter2;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.youth.banner.Banner;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 二手房详情
 */
public class SecondHandHouseDetailsActivity extends BaseActivity<HouseDetailApi, Object> implements ResultListener<Object> {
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
    @BindView(R.id.hd_text4)
    TextView hdText4;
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

    /**
     * House ID read from the Intent extra "ProductID"; it is 0 when the extra is absent, and it is
     * sent as "HouseID" in the detail request.
     */
    Integer productId;
    /**
     * Holds the last tag-1 reply and stays null until one arrives; the click handler and the
     * picker callback both read house.Data.
     */
    private SecondhandBean house;
    /**
     * Default address ID from the tag-2 reply; it remains 0 when that reply fails or has not yet
     * arrived, and it is sent as UserAddressId with the booking.
     */
    private int addressId;
    /**
     * Set once in showTimePicker to the formatted current time and passed to the picker as its
     * starting value each time it is shown.
     */
    private String reservationDate;//默认预约时间
    /**
     * Built once in showTimePicker and reused for every booking; its confirm callback sends the
     * order.
     */
    private DateTimePicker timePicker;
    /**
     * Copied from house.Data.Phone and appended to "tel:" for the dialer Intent; it is null until
     * details load.
     */
    private String ownerPhone;//电话
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secondhand_house_details;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("二手房详情");
        productId = getIntent().getIntExtra("ProductID", 0);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("HouseID", productId);
        // The trailing 1 comes back as the type argument of onResult; the same scheme uses 2 for
        // the default address and 3 for the booking.
        presenter.loadHouseDetail(JsonUtils.toJson(hashMap), 1);
        // Runs before the detail reply arrives, because it only fixes the picker's range and
        // starting value; the house is read later, when a date is confirmed.
        showTimePicker();
        detailsBanner.setBannerStyle(2);
        detailsBanner.setIndicatorGravity(7);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new HouseDetailApi();
    }

    @Override
    public void onResult(Object data, int type) {
        if (type == 1) {
            house = (SecondhandBean) data;
            // Only a Result of "1" counts as success; otherwise the views keep their layout
            // contents and no address request is made.
            if (house.Result.equals("1")) {

                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("UserId", SpUtils.get(this, "UserID", 0));
                // Chained here so the address is fetched only after details succeed; the stored
                // UserID default of 0 is sent unchanged when nobody is logged in.
                presenter.loadDefaultAddress(JsonUtils.toJson(stringObjectHashMap), 2);

                ownerPhone = house.Data.Phone;//联系电话
                // With no picture list the banner is never started.
                if (house.Data.ProductPictures != null) {
                    //设置图片加载器
                    detailsBanner.setImageLoader(new BannerImageLoader())//设置图片集合
                            .setImages(house.Data.ProductPictures)
                            //banner设置方法全部调用完毕时最后调用
                            .start();
                }
                //房屋名称
                productDetails.setText(house.Data.HouseName);
                //价格
                productPrice.setText(house.Data.Price);
                //单位
                unit.setText(house.Data.SpecificationsName);
                //房屋信息
                hdText1.setText(house.Data.RentTypeName);
                hdText2.setText(house.Data.RoomTypeName);
                //楼层
                hdText3.setText(house.Data.Floor + "层");
                hdRText1.setText(house.Data.BuildYear);
                hdRText2.setText(house.Data.FloorSpace + "㎡");
                //装修程度
                switch (house.Data.Degree) {
                    case 1:
                        hdText4.setText("豪装");
                        break;
                    case 2:
                        hdText4.setText("精装");
                        break;
                    case 3:
                        hdText4.setText("简装");
                        break;
                    case 4:
                        hdText4.setText("毛坯");
                        break;
                    default:
                        break;
                }
                //方向
                switch (house.Data.HouseOrientation) {
                    case 1:
                        hdRText3.setText("东");
                        break;
                    case 2:
                        hdRText3.setText("南");
                        break;
                    case 3:
                        hdRText3.setText("西");
                        break;
                    case 4:
                        hdRText3.setText("北");
                        break;
                    default:
                        break;
                }
                // The description string is rendered as HTML text in the WebView rather than
                // loaded from a URL.
                houseWebView.loadDataWithBaseURL(null, house.Data.HouseDescription, "text/html", "utf-8", null);
                //相关推荐
                recommendRv.setLayoutManager(new LinearLayoutManager(this));
                // The recommended houses come from the same detail reply, in
                // house.Data.TJHouses.Records, and a new adapter is created on each successful
                // tag-1 result.
                SecondHandHouseAdapter2 productcategoryAdapter = new SecondHandHouseAdapter2(R.layout.productcategory_itme, house.Data.TJHouses.Records, this);
                recommendRv.setAdapter(productcategoryAdapter);
            }
        }
        if (type == 2) {
            UserDefaultAddressBean userDefaultAddressBean = (UserDefaultAddressBean) data;
            if (userDefaultAddressBean.Result.equals("1")) {
                addressId = userDefaultAddressBean.Data.UserAddressId;
            }
        }
        if (type == 3) {
            ObjeckBean objeckBean = (ObjeckBean) data;
            // Success and failure both show the server's message, so the user sees the booking
            // outcome either way.
            if (objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(this, objeckBean.getMessage());
            } else if (!objeckBean.getResult().equals("1")) {
                ToastUtils.showToast(this, objeckBean.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and routes button clicks to onViewClicked through
        // SecondHandHouseDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @OnClick({R.id.return_button, R.id.addCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addCart:
                // A stored UserID of 0 is treated as logged out and sends the user to
                // LoginActivity instead.
                int loginState = (int) SpUtils.get(this, "UserID", 0);
                if (loginState != 0) {
                    //联系方式
                    try {
                        // If house itself is still null, reading house.Data throws
                        // NullPointerException, which the catch below turns into the no-contact
                        // toast.
                        if (house.Data != null) {
                            //显示弹窗
                            new AlertDialogBuilder(this).builder().setMessage("请与工作人员联系后返回本页进行后续操作").setPositiveButton("拨打电话", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user places the call there.
                                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + ownerPhone);
                                    dialIntent.setData(data);
                                    startActivity(dialIntent);
                                    // The viewing dialog is shown right after the dialer is
                                    // launched, so it is waiting when the user comes back to this
                                    // screen.
                                    new AlertDialogBuilder(SecondHandHouseDetailsActivity.this).builder().setMessage("是否将确认预约上门查看该房屋").setPositiveButton("确认看房", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the picker at reservationDate, the time
                                            // captured when the screen was set up, not the time of
                                            // this click.
                                            timePicker.show(reservationDate);
                                        }
                                    }).setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).show();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                        }
                    } catch (NullPointerException e) {
                        e.fillInStackTrace();
                        ToastUtils.showToast(this, "暂无联系人电话");
                    }
                } else {
                    ToastUtils.startActivity(this, LoginActivity.class);
                }
                break;
            case R.id.return_button:
                finish();
                break;
            default:
                break;
        }

    }


    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // Adding 7 to the day of month relies on Calendar's default lenient mode to roll over, so
        // 28 January becomes 4 February; the time of day is kept, so bookings reach exactly one
        // week ahead of now.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 7);
        long endDate = calendar.getTime().getTime();//最晚预约时间
        long currentTimeMillis = System.currentTimeMillis();
        reservationDate = DateUtil.format2(currentTimeMillis, true);
        timePicker = new DateTimePicker(this, new DateTimePicker.OnDateConfirmListener() {
            @Override
            public void onDateConfirmed(long confirmDate) {
                String format2 = DateUtil.format2(confirmDate, true);
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("UserId", SpUtils.get(SecondHandHouseDetailsActivity.this, "UserID", 0));
                // house is read when the date is confirmed rather than when the picker is built,
                // so the detail reply must have arrived by then.
                stringObjectHashMap.put("HouseID", house.Data.HouseID);
                stringObjectHashMap.put("UserAddressId", addressId);
                stringObjectHashMap.put("Reservationstime", format2);
                stringObjectHashMap.put("OrderRemarks", "");
                // Tag 3 routes the reply to the toast branch of onResult; OrderRemarks is always
                // sent empty.
                presenter.addHouseOrder(JsonUtils.toJson(stringObjectHashMap), 3);
            }
        },
                currentTimeMillis, endDate);
        // These settings are applied once, before any show call, and hold for every later show.
        timePicker.setCancelable(false);
        timePicker.setHourMinuteVisible(true);
        timePicker.setCanScrollLoop(false);
        timePicker.setCanShowAnim(false);
    }

}
