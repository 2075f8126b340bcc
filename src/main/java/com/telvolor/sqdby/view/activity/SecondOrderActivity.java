/*
 * Confirm-order screen for buying a single second-hand item. It shows product, seller and price
 * data taken from the launching Intent, fetches the buyer's default address, and submits the
 * order. Requests go through the CheckoutApi presenter with an integer flag, and replies come back
 * to onResult, where flag 1 fills the address and flag 2 opens the payment screen. When Confirm is
 * tapped, the code reads back state gathered from the address reply, the delivery picker and the
 * remark dialog. An order can only be sent after the address reply has arrived.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.CheckoutApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ProductOrderIdBean;
import com.telvolor.sqdby.model.UserDefaultAddressBean;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//二手商品的确认订单页面

public class SecondOrderActivity extends BaseActivity<CheckoutApi, Object> implements ResultListener<Object> {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_conten)
    TextView tvConten;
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
    @BindView(R.id.deliveryInformation)
    TextView deliveryInformation;
    @BindView(R.id.Expression)
    TextView Expression;
    @BindView(R.id.all_Amount)
    TextView allAmount;
    @BindView(R.id.num)
    TextView num;

    /**
     * Holds the last default-address reply. It stays null until the flag-1 response arrives, and
     * while it is null the Confirm button does nothing.
     */
    protected UserDefaultAddressBean defaultAddress;//收货地址
    protected com.example.liangmutian.mypicker.DataPickerDialog pickerDialog;
    protected ArrayList<String> deliveryOptions;
    /**
     * Delivery code sent as DeliveryMode. It is 0 until a picker choice sets it to position + 2.
     */
    protected int deliveryMode;
    protected int productId;
    /**
     * Price string from the Intent. It is both displayed and parsed as a double to build the
     * total, so it must hold a number.
     */
    private String priceText;
    private String distributionFee;
    private int sellerId;
    private String productName;
    private String productImages;
    private String specifications;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_secondorder;
    }

    @Override
    protected void initParams(@Nullable Bundle ccBundle) {
        titleName.setText("确认订单");
        Map<String, Object> addressParams = new HashMap<>(16);
        // Buyer id from shared preferences, with 0 as the fallback argument. It is kept apart from
        // sellerId, which comes from the Intent.
        Object userID = SpUtils.get(this, "UserID", 0);
        addressParams.put("UserId", userID);
        // Flag 1 tags this request so that onResult handles the reply in its address branch.
        presenter.loadDefaultAddress(JsonUtils.toJson(addressParams), 1);

        Intent intent = getIntent();
        String sellerName = intent.getStringExtra("SellerName");
        // Here the "UserID" extra is the seller, later sent as SellUserId. The buyer's own id is
        // read from preferences instead.
        sellerId = intent.getIntExtra("UserID", 0);
        productId = intent.getIntExtra("ProductId", 0);
        priceText = intent.getStringExtra("ProductPrice");
        distributionFee = intent.getStringExtra("DistributionFee");
        productName = intent.getStringExtra("ProductName");
        productImages = intent.getStringExtra("ProductImages");
        specifications = intent.getStringExtra("SpecificationsName");

        tvShop.setText(sellerName);
        tvContent.setText(priceText);
        tvConten.setText(distributionFee);

        // Quantity is fixed at one, matching the BuyCount of 1 in the order request.
        num.setText("x" + 1);
        productPrice.setText(priceText);
        spcTvShopNameMsg.setText(productName);
        Glide.with(this).load(productImages).into(productCaterGory);
        unit.setText(specifications);

        DecimalFormat df = new DecimalFormat("#.##");
        // Double.valueOf throws NumberFormatException for non-numeric text and
        // NullPointerException for a missing extra, so both price extras must be present and
        // numeric.
        Double x = Double.valueOf(priceText);
        Double y = Double.valueOf(distributionFee);
        // "#.##" keeps at most two decimals, drops trailing zeros and rounds half-even. For
        // example, 12.5 plus 6 gives 18.5, and 10 plus 0 gives 10.
        String result = df.format(x + y);
        allAmount.setText(result);

    }

    @Override
    protected void initData() {
        deliveryOptions = new ArrayList<>();
        deliveryOptions.add("快递物流");
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckoutApi();
    }

    @Override
    public void onResult(Object result, int flag) {

        // Address reply. The bean is always stored, but the address views are filled only when
        // Result is "1". Confirm later checks the same bean for "2".
        if (flag == 1) {
            defaultAddress = (UserDefaultAddressBean) result;
            if (defaultAddress.Result.equals("1")) {
                userName.setText(defaultAddress.Data.ReceiverName);
                userPhone.setText(defaultAddress.Data.MobilePhone);
                userAddress.setText(defaultAddress.Data.DetailAddress);
            }
        }

        // Order-creation reply. On Result "1" it opens payment with the server's PayMoney and
        // ReturnPaySn plus Service "2", where the service-order screen passes "1". It then
        // finishes, so Back does not return here.
        if (flag == 2){
            ProductOrderIdBean productOrderIdBean = (ProductOrderIdBean) result;
            if (productOrderIdBean.Result.equals("1")){
                startActivity(new Intent(this, ConfirmPayMeantActivity.class).putExtra("allAmount", productOrderIdBean.Data.PayMoney).putExtra("ReturnPaySn", productOrderIdBean.Data.ReturnPaySn).putExtra("Service", "2"));
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * One handler for the five clickable views wired by the generated binding class; the case is
     * chosen by view id.
     */
    @OnClick({R.id.return_button,  R.id.Three_level_linkage, R.id.Delivery_Information, R.id.Delivery_Informatio, R.id.ConfirmOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.Three_level_linkage:
                // Opens the address list with every extra this screen received, plus type 4 and
                // ModuleType 1. This screen is not finished and stays underneath.
                startActivity(new Intent(this, MyAddressActivity.class).putExtras(getIntent()).putExtra("type", 4).putExtra("ModuleType",1));
                break;
            case R.id.Delivery_Information:
                showDeliveryPicker(deliveryOptions);
                break;
            case R.id.Delivery_Informatio:
                showRemarkDialog();//备注
                break;
            case R.id.ConfirmOrder:
                // Without an address reply nothing happens and no message is shown. Result "2"
                // shows an address prompt; any other result, including "1", goes on to the
                // delivery check.
                if (defaultAddress != null) {
                    if (defaultAddress.Result.equals("2")) {
                        ToastUtils.showToast(SecondOrderActivity.this, "请填写收货地址");
                    } else {
                        // The delivery text view is filled only by the picker, so this check is
                        // what makes choosing a delivery mode required.
                        if (!TextUtils.isEmpty(deliveryInformation.getText())) {
                            Map<String, Object> productOrderParams = new HashMap<>(16);
                            Object userID = SpUtils.get(SecondOrderActivity.this, "UserID", 0);
                            productOrderParams.put("UserId", userID);
                            productOrderParams.put("UserAddressId", defaultAddress.Data.UserAddressId);
                            productOrderParams.put("SellUserId", sellerId);
                            productOrderParams.put("ProductId", productId);
                            // The remark is read from the Expression view, which the remark dialog
                            // fills, and is sent trimmed.
                            productOrderParams.put("BuyerRemark", Expression.getText().toString().trim() + "");
                            productOrderParams.put("BuyCount", 1);
                            productOrderParams.put("DeliveryMode", deliveryMode);
                            // Flag 2 routes the reply to the branch that opens payment.
                            presenter.addSecondHandOrder(JsonUtils.toJson(productOrderParams), 2);
                        } else {
                            ToastUtils.showToast(SecondOrderActivity.this, "请选择配送方式");
                        }
                    }
                }
                break;
        }
    }

    private void showDeliveryPicker(List<String> deliveryOptions) {
        // A new picker is built on each tap, and the latest one is kept in pickerDialog.
        pickerDialog = new com.example.liangmutian.mypicker.DataPickerDialog.Builder(this)
                .setData(deliveryOptions)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String name, int position) {
                        deliveryInformation.setText(name);
                        // Maps list position to the delivery code: the single entry at position 0
                        // gives 2.
                        deliveryMode = position + 2;
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();
        pickerDialog.show();
    }

    /**
     * 备注弹框
     */
    private void showRemarkDialog() {
        // The body is set twice. After show(), the window content is replaced by a fresh inflation
        // of the same layout, and the buttons and field below are found in that second copy
        // through the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.order_dialog, null);
        dialog.setView(view);
        dialog.show();
        dialog.getWindow().setContentView(R.layout.order_dialog);
        Button exit = dialog.findViewById(R.id.endButton);
        Button exit2 = dialog.findViewById(R.id.leftButton);
        EditText editText = dialog.findViewById(R.id.et_w);
        // Confirm rejects blank input with an error on the field and keeps the dialog open.
        // Otherwise the text goes to Expression, from which BuyerRemark is read.
        exit.setOnClickListener((view1) -> {
            String s = editText.getText().toString();
            if (isBlank(s)) {
                editText.setError("输入内如不能为空");
            } else {
                Expression.setText(s);
                dialog.dismiss();
            }
        });
        exit2.setOnClickListener((view1) -> dialog.dismiss());
    }

    /**
     * True for null, empty or whitespace-only text. For example, "  " counts as blank, while " a "
     * does not.
     */
    private static boolean isBlank(final String cs) {
        return cs == null || "".equals(cs) || "".equals(cs.trim());
    }
}
