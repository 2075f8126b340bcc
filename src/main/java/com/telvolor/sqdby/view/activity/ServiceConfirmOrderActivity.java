/*
 * Confirm-order screen for booking a service. It takes the service id and count from the Intent,
 * loads the buyer's default address and then the service details, and submits a service order.
 * Replies reach onResult by flag in a chain: the address reply (1) fills the address and always
 * triggers the detail request (2), whose reply fills seller, image, unit price and total. The
 * order reply (3) opens payment. onResume repeats the address request, so each return to this
 * screen reloads address and details. Confirm requires an address, a service time and a service
 * type, filled by the address reply, the date-time picker and the type picker.
 */
package com.telvolor.sqdby.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ServiceOrderCreateApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ProductOrderIdBean;
import com.telvolor.sqdby.model.ServiceDetailsBean;
import com.telvolor.sqdby.model.UserDefaultAddressBean;
import com.telvolor.sqdby.utlis.DateTimePicker;
import com.telvolor.sqdby.utlis.DateUtil;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

//服务详情的确认订单页面

public class ServiceConfirmOrderActivity extends BaseActivity<ServiceOrderCreateApi, Object> implements ResultListener<Object> {

    @BindView(R.id.iv_sd)
    ImageView ivSd;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.tvShop)
    TextView tvShop;
    @BindView(R.id.productCater_gory)
    RoundImageView productCaterGory;
    @BindView(R.id.spc_tv_shop_name_msg)
    TextView spcTvShopNameMsg;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.unit)
    TextView unit;

    @BindView(R.id.deliveryInformation)     //选择服务类型
            TextView deliveryInformation;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.service_time)
    TextView serviceTime;
    @BindView(R.id.ordernotes)
    TextView ordernotes;
    @BindView(R.id.all_Amount)
    TextView allAmount;
    /**
     * The two service types offered by the type picker; list position decides ServerMode.
     */
    private ArrayList<String> deliveryOptions;//服务类型

    private UserDefaultAddressBean defaultAddress;//收货地址
    private ServiceDetailsBean serviceDetails;//服务详情
    private DateTimePicker timePicker;
    /**
     * Formatted current time, passed to show() so the picker opens at the present moment.
     */
    private String currentTimeText;
    private int serviceId;
    /**
     * Quantity from the "productCunt" extra, 0 if absent. It multiplies the unit price and is sent
     * as SeriveCount.
     */
    private int serviceCount;
    /**
     * Service type code, 0 until picked, then position + 1.
     */
    private int deliveryMode;
    /**
     * Id of the default address, set only when the address reply succeeds; otherwise it stays 0.
     */
    private int userAddressId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_confirm_order;
    }

    @Override
    protected void initParams(@Nullable Bundle ccBundle) {
        titleName.setText("确认订单");
        // The picker is built once here and reused by every tap on the time row.
        initTimePicker();
        deliveryOptions = new ArrayList<>();
        deliveryOptions.add("上门服务");
        deliveryOptions.add("到店服务");

        Map<String, Object> params = new HashMap<>(16);
        Object userID = SpUtils.get(this, "UserID", 0);
        params.put("UserId", userID);
        // Flag 1 starts the chain, because its reply triggers the service-detail request.
        presenter.loadDefaultAddress(JsonUtils.toJson(params), 1);
        Intent intent = getIntent();
        serviceId = intent.getIntExtra("ServiceId", 0);
        serviceCount = intent.getIntExtra("productCunt", 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new ServiceOrderCreateApi();
    }

    @Override
    public void onResult(Object result, int flag) {

        if (flag == 1) {
            defaultAddress = (UserDefaultAddressBean) result;
            if (defaultAddress.Result.equals("1")) {
                userName.setText(defaultAddress.Data.ReceiverName);
                userPhone.setText(defaultAddress.Data.MobilePhone);
                userAddress.setText(defaultAddress.Data.DetailAddress);
                userAddressId = defaultAddress.Data.UserAddressId;
            }
            // The detail request is sent whatever the address result was, so the service still
            // shows when there is no default address.
            Map<String, Object> serviceParams = new HashMap<>(16);
            serviceParams.put("ServiceID", serviceId);
            presenter.loadServiceDetail(JsonUtils.toJson(serviceParams), 2);
        }
        if (flag == 2) {
            serviceDetails = (ServiceDetailsBean) result;
            if (serviceDetails.Result.equals("1")) {
                //判断卖家
                if (serviceDetails.Data.PublishAccounType == 1) {
                    // Account type 1 shows the extra icon and the bare seller name, and type 2
                    // prefixes the name with a label. Any other value leaves both untouched.
                    ivSd.setVisibility(View.VISIBLE);
                    tvShop.setText(serviceDetails.Data.SellerName);
                } else if (serviceDetails.Data.PublishAccounType == 2) {
                    tvShop.setText("卖家：" + serviceDetails.Data.SellerName);
                }

                Glide.with(this).load(serviceDetails.Data.ServiceIimages).into(productCaterGory);
                spcTvShopNameMsg.setText(serviceDetails.Data.ServiceName);

                // The unit price is parsed from a string and must be numeric. For example, "12.5"
                // with a count of 3 gives 37.5.
                float sumPrice = Float.valueOf(serviceDetails.Data.ServicePrice) * serviceCount;
                // "#0.00" always shows two decimals and a leading zero, so 37.5 becomes 37.50 and
                // 0.5 becomes 0.50.
                String sumPriceText = new DecimalFormat("#0.00").format(sumPrice);
                productPrice.setText(serviceDetails.Data.ServicePrice);
                total.setText(sumPriceText);
                allAmount.setText(sumPriceText);
                unit.setText(serviceDetails.Data.SpecificationsName);
                num.setText(String.valueOf(serviceCount));
            }
        }

        if (flag == 3) {
            ProductOrderIdBean productOrderIdBean = (ProductOrderIdBean) result;
            if (productOrderIdBean.Result.equals("1")) {
                // Payment gets the server's PayMoney and ReturnPaySn with Service "1". This screen
                // is not finished, so it stays on the back stack.
                startActivity(new Intent(this, ConfirmPayMeantActivity.class).putExtra("allAmount", productOrderIdBean.Data.PayMoney).putExtra("ReturnPaySn", productOrderIdBean.Data.ReturnPaySn).putExtra("Service", "1"));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.return_button, R.id.Three_level_linkage, R.id.Service_time_rl, R.id.Delivery_Information, R.id.ConfirmOrder, R.id.ordernotes_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.Three_level_linkage:
                // Type 5 and ModuleType 2 go to the address list along with the service id and
                // count. This screen then finishes, and those extras carry the values it was built
                // from.
                startActivity(new Intent(this, MyAddressActivity.class).putExtra("type", 5).putExtra("ServiceId", serviceId)
                        .putExtra("productCunt", serviceCount).putExtra("ModuleType", 2));
                finish();
                break;
            case R.id.Service_time_rl:
                timePicker.show(currentTimeText);
                break;
            case R.id.Delivery_Information:
                showDeliveryPicker(deliveryOptions);
                break;
            case R.id.ordernotes_rl:
                showRemarkDialog();
                break;
            case R.id.ConfirmOrder:
                // Checks run in the order address, time, type, and only the first missing item is
                // reported. The address check reads the displayed text, which the address reply
                // fills only on success.
                if (!TextUtils.isEmpty(userAddress.getText())) {
                    if (!TextUtils.isEmpty(serviceTime.getText())) {
                        if (!TextUtils.isEmpty(deliveryInformation.getText())) {
                            Map<String, Object> orderParams = new HashMap<>();
                            Object userID = SpUtils.get(this, "UserID", 0);
                            orderParams.put("UserId", userID);
                            // ServerMode is 1 or 2 from the type picker. SubscribeTime is the time
                            // text written by the date-time picker.
                            orderParams.put("ServerMode", deliveryMode);
                            orderParams.put("ServiceId", serviceId);
                            orderParams.put("SeriveCount", serviceCount);
                            orderParams.put("UserAddressId", userAddressId);
                            orderParams.put("SubscribeTime", serviceTime.getText().toString().trim());
                            orderParams.put("BuyerRemark", ordernotes.getText().toString().trim());
                            presenter.addServiceOrder(JsonUtils.toJson(orderParams), 3);
                        } else {
                            ToastUtils.showToast(ServiceConfirmOrderActivity.this, "请选择服务类型");
                        }
                    } else {
                        ToastUtils.showToast(ServiceConfirmOrderActivity.this, "请选择服务时间");
                    }
                } else {
                    ToastUtils.showToast(ServiceConfirmOrderActivity.this, "请添加收货地址");
                }
                break;
        }
    }

    /**
     * 备注弹框
     */
    private void showRemarkDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.order_dialog, null);
        dialog.setView(view);
        dialog.show();
        // As in the second-hand screen, the content is replaced after show(), and the views below
        // come from that copy. requireNonNull turns a missing window into an immediate
        // NullPointerException.
        Objects.requireNonNull(dialog.getWindow()).setContentView(R.layout.order_dialog);
        Button exit = dialog.findViewById(R.id.endButton);
        Button exit2 = dialog.findViewById(R.id.leftButton);
        EditText editText = dialog.findViewById(R.id.et_w);
        // Confirm rejects blank input with an error and keeps the dialog open. Otherwise the text
        // goes to ordernotes, which is sent as BuyerRemark.
        exit.setOnClickListener((view1) -> {
            String s = editText.getText().toString();
            if (isBlank(s)) {
                editText.setError("输入内如不能为空");
            } else {
                ordernotes.setText(s);
                dialog.dismiss();
            }
        });
        exit2.setOnClickListener((view1) -> dialog.dismiss());
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    private static boolean isBlank(final String cs) {
        return cs == null || "".equals(cs) || "".equals(cs.trim());
    }


    private void showDeliveryPicker(List<String> deliveryOptions) {
        new com.example.liangmutian.mypicker.DataPickerDialog.Builder(this)
                .setData(deliveryOptions)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String name, int position) {
                        deliveryInformation.setText(name);
                        // Position 0 gives 1 and position 1 gives 2.
                        deliveryMode = position + 1;
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create().show();
    }

    private void initTimePicker() {
        // 时间选择器，可选范围为现在起七天内
        Calendar instance = Calendar.getInstance();
        // Calendar is lenient, so day + 7 rolls into the next month when needed. For example, the
        // 28th of a 30-day month becomes the 5th of the next month.
        instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH) + 7);
        // End of the selectable range, in epoch milliseconds.
        long thisYearTime = instance.getTime().getTime();
        // Start of the range is the current moment, read just after the Calendar above.
        long theLastYearTime = System.currentTimeMillis();
        currentTimeText = DateUtil.format2(theLastYearTime, true);
        timePicker = new DateTimePicker(this, new DateTimePicker.OnDateConfirmListener() {
            @Override
            public void onDateConfirmed(long timestamp) {
                // The chosen time is shown in serviceTime and later sent as SubscribeTime in the
                // same format2 layout.
                serviceTime.setText(DateUtil.format2(timestamp, true));
            }
        }, theLastYearTime, thisYearTime);
        // 设置是否可以取消
        timePicker.setCancelable(false);
        // 设置是否显示小时和分钟
        timePicker.setHourMinuteVisible(true);
        // 设置上下循环滚动
        timePicker.setCanScrollLoop(false);
        // 设置开启动画
        timePicker.setCanShowAnim(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> params = new HashMap<>(16);
        Object userID = SpUtils.get(this, "UserID", 0);
        params.put("UserId", userID);
        presenter.loadDefaultAddress(JsonUtils.toJson(params), 1);
        Intent intent = getIntent();
        serviceId = intent.getIntExtra("ServiceId", 0);
        serviceCount = intent.getIntExtra("productCunt", 0);
    }
}
