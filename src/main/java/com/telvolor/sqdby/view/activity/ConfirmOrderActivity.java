/*
 * Checkout screen for the cart. Each request's reply arrives in onResult and starts the next one:
 * default address (code 1), then the total for a shipping time (code 2), then the per-shop
 * settlement items (code 3). Picking a delivery time within the next seven days, or receiving a
 * sticky String event, reloads the total. Confirming sends addProductOrder with code 4. On success
 * it opens ConfirmPayMeantActivity with the pay amount and serial and closes this screen; on
 * failure it toasts the server message.
 */
package com.telvolor.sqdby.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.CheckoutApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.AllAmountBean;
import com.telvolor.sqdby.model.AllProductSettlementBean;
import com.telvolor.sqdby.model.ProductOrderIdBean;
import com.telvolor.sqdby.model.UserDefaultAddressBean;
import com.telvolor.sqdby.utlis.DateUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.DateUtil;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.DateTimePicker;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.ShopOrderAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：订单确认
 */
@SuppressLint("Registered")
public class ConfirmOrderActivity extends BaseActivity<CheckoutApi, Object> implements ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.orderRv)
    RecyclerView orderRv;
    @BindView(R.id.moretime)
    TextView moreTime;
    @BindView(R.id.all_Amount)
    TextView allAmount;
    @BindView(R.id.tv_conten)
    TextView tvConten;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Created by initDeliveryTime. defaultTime is the formatted start time and is what the order
     * sends when the user never picks a time.
     */
    private DateTimePicker timePicker;
    private String defaultTime;
    protected int moduleType;
    private String reduceFreeShipping;
    private UserDefaultAddressBean userAddressBean;
    protected ShopOrderAdapter shopAdapter;
    /**
     * Assigned 4 inside onResult before the comparison, so it always matches the code that
     * addProductOrder is given.
     */
    protected int payRequestCode;
    private String distributionFee;
    /**
     * Stays null until the picker confirms a date; while it is empty, the requests fall back to
     * the current time or to defaultTime.
     */
    private String selectedTime;
    protected int typeCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("确认订单");
        initDeliveryTime();
        Intent intent = getIntent();
        // Both extras default to 0. moduleType goes into every request on this screen and into the
        // address screen's intent.
        moduleType = intent.getIntExtra("ModuleType", 0);
        typeCode = intent.getIntExtra("typeCode", 0);
        //加载默认地址
        HashMap<String, Object> map = new HashMap<>(16);
        map.put("UserID", SpUtils.get(this, "UserID", 0));
        // presenter must already exist here. Its reply comes back as code 1 and starts the address
        // → total → items chain.
        presenter.loadDefaultAddress(JsonUtils.toJson(map), 1);

        moreTime.setText(defaultTime);

    }

    @Override
    protected void initData() {
        // Because the subscriber is sticky, a String already posted as sticky is delivered as soon
        // as this registers. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckoutApi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(String msg) {
        // Unlike the onResult path, this ShippingTime is the current time in epoch seconds and is
        // not cut to the minute.
        long sts = System.currentTimeMillis() / 1000;
        HashMap<String, Object> map = new HashMap<>(16);
        map.put("ModuleType", moduleType);
        map.put("UserID", SpUtils.get(getApplicationContext(), "UserID", 0));
        map.put("ShippingTime", sts);
        presenter.loadNewTotalCount(JsonUtils.toJson(map), 2);
    }

    @Override
    public void onResult(Object msg, int code) {
        if (code == 1) {
            userAddressBean = (UserDefaultAddressBean) msg;
            // The address fields are filled only when Result is "1", but the total is requested
            // either way, so the summary loads even without an address.
            if (userAddressBean.Result.equals("1")) {
                userName.setText(userAddressBean.Data.ReceiverName);
                userPhone.setText(userAddressBean.Data.MobilePhone);
                userAddress.setText(userAddressBean.Data.DetailAddress);

            }
            HashMap<String, Object> map = new HashMap<>(16);
            map.put("UserID", SpUtils.get(this, "UserID", 0));
            map.put("ModuleType", moduleType);
            if (TextUtils.isEmpty(selectedTime)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = new Date(System.currentTimeMillis());
                String format = sdf.format(date);
                // Formatting to minutes and parsing back drops the seconds: at 10:15:42 the text
                // is "…10:15", and dividing by 1000 gives epoch seconds for 10:15:00.
                long redss = DateUtils.parseToMillis(format, "yyyy-MM-dd HH:mm") / 1000;

                map.put("ShippingTime", redss);
                presenter.loadNewTotalCount(JsonUtils.toJson(map), 2);
            } else {
                long redss = DateUtils.parseToMillis(selectedTime, "yyyy-MM-dd HH:mm") / 1000;
                map.put("ShippingTime", redss);
                presenter.loadNewTotalCount(JsonUtils.toJson(map), 2);
            }
        }
        // Shows the total and fees, and keeps ReduceFreeShipping for the order request before
        // asking for the items with code 3.
        if (code == 2) {
            AllAmountBean amountBean = (AllAmountBean) msg;
            if (amountBean.Result.equals("1")) {
                allAmount.setText(amountBean.Data.TotalCount);
                tvConten.setText(amountBean.Data.DistributionFee);
                reduceFreeShipping = amountBean.Data.ReduceFreeShipping;
                tvDiscount.setText(amountBean.Data.ReduceFreeShipping);
            }
            HashMap<String, Object> map = new HashMap<>(16);
            map.put("UserID", SpUtils.get(this, "UserID", 0));
            map.put("ModuleType", moduleType);
            presenter.loadSettlementItems(JsonUtils.toJson(map), 3);
        }
        if (code == 3) {
            AllProductSettlementBean productSettlementBean = (AllProductSettlementBean) msg;
            if (productSettlementBean.Result.equals("1")) {
                orderRv.setLayoutManager(new LinearLayoutManager(this));
                shopAdapter = new ShopOrderAdapter(R.layout.orderadapter_item, productSettlementBean.Data.Shops, moduleType);
                orderRv.setAdapter(shopAdapter);
                // The empty-string concatenation turns TotalCount into text whatever its type.
                tvContent.setText("" + productSettlementBean.Data.TotalCount);
                // After both loops, distributionFee holds the fee of the last cart entry of the
                // last shop, and stays null when there are no entries.
                for (int i = 0; i < productSettlementBean.Data.Shops.size(); i++) {
                    for (int j = 0; j < productSettlementBean.Data.Shops.get(i).ShoppingCarts.size(); j++) {
                        distributionFee = productSettlementBean.Data.Shops.get(i).ShoppingCarts.get(j).DistributionFee;

                    }
                }

            }
        }
        payRequestCode = 4;
        if (code == payRequestCode) {
            ProductOrderIdBean orderIdBean = (ProductOrderIdBean) msg;
            if (orderIdBean.Result.equals("1")) {
                // Pay amount and pay serial come from the server reply; Service is the constant
                // "2".
                startActivity(new Intent(this, ConfirmPayMeantActivity.class).
                        putExtra("allAmount", orderIdBean.Data.PayMoney).
                        putExtra("ReturnPaySn", orderIdBean.Data.ReturnPaySn).
                        putExtra("Service", "2"));
                finish();
            } else {
                ToastUtils.showToast(this, orderIdBean.Message);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定Activity
        ButterKnife.bind(this);
    }

    @OnClick({R.id.return_button, R.id.Three_level_linkage, R.id.Three_delivery_time, R.id.ConfirmOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ConfirmOrder:
                // Nothing happens while the address request has not returned, because
                // userAddressBean is still null.
                if (userAddressBean != null) {
                    // A Result of "2" is treated as no saved address and blocks the order with a
                    // prompt.
                    if (userAddressBean.Result.equals("2")) {
                        ToastUtils.showToast(this, "请填写收货地址");
                    } else {
                        if (TextUtils.isEmpty(selectedTime)) {
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("ModuleType", moduleType);
                            map.put("UserID", SpUtils.get(this, "UserID", 0));
                            map.put("UserAddressId", userAddressBean.Data.UserAddressId);
                            map.put("ReduceFreeShipping", reduceFreeShipping);
                            // Here ShippingTime is the formatted time string, not the seconds
                            // value used by the total requests.
                            map.put("ShippingTime", defaultTime);
                            presenter.addProductOrder(JsonUtils.toJson(map), 4);
                        } else {
                            HashMap<String, Object> map = new HashMap<>(16);
                            map.put("ModuleType", moduleType);
                            map.put("UserID", SpUtils.get(this, "UserID", 0));
                            map.put("UserAddressId", userAddressBean.Data.UserAddressId);
                            map.put("ReduceFreeShipping", reduceFreeShipping);
                            map.put("ShippingTime", selectedTime);
                            presenter.addProductOrder(JsonUtils.toJson(map), 4);
                        }
                    }
                }

                break;
            case R.id.return_button:
                finish();
                break;
            // Opens the address list with type 2 and the module type, and finishes this screen;
            // nothing here waits for a result from it.
            case R.id.Three_level_linkage:
                //地址查询
                startActivity(new Intent(this, MyAddressActivity.class).putExtra("type", 2).putExtra("ModuleType", moduleType));
                finish();
                break;
            case R.id.Three_delivery_time:
                // The picker opens at defaultTime, not at any time chosen earlier.
                timePicker.show(defaultTime);
                break;
        }
    }

    /**
     * 初始化时间
     */
    private void initDeliveryTime() {
        //当前时间
        Calendar instance = Calendar.getInstance();
        int dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
        // Calendar is lenient, so overflow rolls into the next month: on the 28th of a 31-day
        // month, 28 + 7 = 35 becomes the 4th of the next month. This sets the end of the
        // selectable range.
        instance.set(Calendar.DAY_OF_MONTH, dayOfMonth + 7);
        Date time = instance.getTime();
        //选择范围结束时间
        long time2 = time.getTime();
        //选择范围开始时间
        long startTimestamp = System.currentTimeMillis();
        // Uses the same start timestamp as the picker's lower bound, so the default shown equals
        // the earliest selectable time.
        defaultTime = DateUtil.format2(startTimestamp, true);
        //时间选择器
        timePicker = new DateTimePicker(this, new DateTimePicker.OnDateConfirmListener() {
            @Override
            public void onDateConfirmed(long selectedTimeMillis) {
                // The confirmed time is shown, stored in the field, and then used to reload the
                // total as epoch seconds with code 2.
                String selectedTime = DateUtil.format2(selectedTimeMillis, true);
                moreTime.setText(selectedTime);
                ConfirmOrderActivity.this.selectedTime = selectedTime;
                HashMap<String, Object> map = new HashMap<>(16);
                map.put("ModuleType", moduleType);
                map.put("UserID", SpUtils.get(ConfirmOrderActivity.this.getApplicationContext(), "UserID", 0));
                if (TextUtils.isEmpty(ConfirmOrderActivity.this.selectedTime)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date date = new Date(System.currentTimeMillis());
                    String format = sdf.format(date);
                    long redss = DateUtils.parseToMillis(format, "yyyy-MM-dd HH:mm") / 1000;

                    map.put("ShippingTime", redss);
                    presenter.loadNewTotalCount(JsonUtils.toJson(map), 2);
                } else {
                    // Parsing at minute precision and dividing by 1000 gives whole epoch seconds
                    // for the chosen minute.
                    long redss = DateUtils.parseToMillis(ConfirmOrderActivity.this.selectedTime, "yyyy-MM-dd HH:mm") / 1000;
                    map.put("ShippingTime", redss);
                    presenter.loadNewTotalCount(JsonUtils.toJson(map), 2);
                }


            }
        }, startTimestamp, time2);
        // Not cancelable, so the dialog closes only through its own controls.
        timePicker.setCancelable(false);
        //设置是否显示时和分
        timePicker.setHourMinuteVisible(true);
        //设置滚动循环功能
        timePicker.setCanScrollLoop(false);
        //设置滚动动画
        timePicker.setCanShowAnim(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

}
