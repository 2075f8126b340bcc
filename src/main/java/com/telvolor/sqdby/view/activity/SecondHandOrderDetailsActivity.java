/*
 * Shows one second-hand order's details. The order id and status id come from the launching
 * Intent, a JSON body holding OrderId is sent to PersonalProductOrderApi with label 1, and
 * onResult fills the receiver, seller, product, price, payment and shipping views from the
 * returned bean. initData sets the status banner and action button from the Intent's status id
 * alone, and the same id decides where the action button leads in onViewClicked. Views are bound
 * by ButterKnife in onCreate, and onResume repeats the request so the details reload each time the
 * screen returns to the foreground.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.PersonalProductOrderApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.SecondHandOrderDetailsBean;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;
import java.util.Map;

public class SecondHandOrderDetailsActivity extends BaseActivity implements ResultListener<SecondHandOrderDetailsBean> {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_tb)
    ImageView ivTb;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.tv_cn)
    TextView tvCn;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.lookingTime)
    TextView lookingTime;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.productCater_gory)
    RoundImageView productCaterGory;
    @BindView(R.id.spc_tv_shop_name_msg)
    TextView spcTvShopNameMsg;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.promotions)
    TextView promotions;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.creation_time)
    TextView creationTime;
    @BindView(R.id.pay_method)
    TextView payMethod;
    @BindView(R.id.pay_method_ll)
    LinearLayout payMethodLl;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.pay_time_ll)
    LinearLayout payTimeLl;
    @BindView(R.id.ordernotes)
    TextView ordernotes;
    @BindView(R.id.ship)
    TextView ship;
    @BindView(R.id.button_rl)
    RelativeLayout buttonRl;
    @BindView(R.id.delivery_method)
    TextView deliveryMethod;
    /**
     * Both come from Intent extras and default to 0 when absent; with 0, no status branch in
     * initData or onViewClicked matches.
     */
    private int orderId, orderStatusId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secondhand_order_details;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("订单详情");
        Intent intent = getIntent();
        orderId = intent.getIntExtra("OrderId", 0);
        orderStatusId = intent.getIntExtra("OrderStatusId", 0);

        // The request body is a one-key map serialized by JsonUtils. For example, order id 42
        // gives an object whose OrderId is 42, and the trailing 1 is the label that onResult
        // checks.
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", orderId);
        ((PersonalProductOrderApi) presenter).loadProductOrderDetail(JsonUtils.toJson(map),1);
    }

    /**
     * Each branch tests its own status id, so at most one applies. Statuses 16 to 18 hide the
     * button row, and any other id leaves the layout's defaults in place.
     */
    @Override
    protected void initData() {
        // Status ids: 12 unpaid, 15 awaiting shipment, 16 shipped, 17 completed, 18 closed
        if (orderStatusId == 12){
            tvMs.setText("买家未付款");
            tvCn.setText("超时未付款将关闭订单");
        }
        // Only statuses 12 and 15 keep the button row visible. Here its label changes, and
        // onViewClicked will open the delivery screen.
        if (orderStatusId == 15){
            ship.setText("发货");
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.chenggong));
            tvMs.setText("商家待发货");
            tvCn.setText("请尽快到相应实体店签署合同");
        }
        if (orderStatusId == 16){
            buttonRl.setVisibility(View.GONE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.qianyue));
            tvMs.setText("买家待收货");
            tvCn.setText("请耐心等待买家收货");
        }
        if (orderStatusId == 17){
            buttonRl.setVisibility(View.GONE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.weikanzhong));
            tvMs.setText("订单已完成");
            tvCn.setText("感谢您对晴川邻里的支持");
        }
        if (orderStatusId == 18){
            buttonRl.setVisibility(View.GONE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.weikanzhong));
            tvMs.setText("订单已关闭");
            tvCn.setText("感谢您对晴川邻里的支持");
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new PersonalProductOrderApi();
    }

    /**
     * Acts only on label 1 with Result equal to "1"; any other label or result leaves the views
     * untouched. Values are shown as received, apart from the currency prefixes and the seller
     * label.
     */
    @Override
    public void onResult(SecondHandOrderDetailsBean data, int lable) {
        if (lable == 1){
            if (data.Result.equals("1")){
                userName.setText(data.Data.ReceiverName);
                userPhone.setText(data.Data.MobilePhone);
                userAddress.setText(data.Data.UserAddress);
                name.setText("卖家：" + data.Data.SellerName);
                // Every pass writes the same single set of product views. If Products holds
                // several entries, the last one's name, image, price and specification are what
                // stay displayed, and an empty list leaves them as they were.
                for (int i = 0; i < data.Data.Products.size(); i++) {
                    spcTvShopNameMsg.setText(data.Data.Products.get(i).ProductName);
                    Glide.with(this).load(data.Data.Products.get(i).ThumbnailsUrl).into(productCaterGory);
                    productPrice.setText(data.Data.Products.get(i).ProductPrice);
                    unit.setText(data.Data.Products.get(i).SpecificationsName);
                }
                tvPrice.setText("¥" +data.Data.ProductAmount);
                promotions.setText("- ¥" + data.Data.CouponMoney);
                freight.setText(data.Data.ShipFee);
                total.setText("¥" +data.Data.OrderAmount);
                orderNum.setText(data.Data.Paysn);
                creationTime.setText(data.Data.CreateTime);
                // Pay ids 1 and 2 map to the two payment names; any other id keeps payMethod's
                // previous text.
                if (data.Data.PayId == 1) {
                    payMethod.setText("微信");
                } else if (data.Data.PayId == 2) {
                    payMethod.setText("支付宝");
                }
                payTime.setText(data.Data.PayTime);
                ordernotes.setText(data.Data.OrderRemarks);
                // Uses the status from the response rather than from the Intent. Shipping name and
                // number are filled in only for 16 and 17.
                if (data.Data.OrderStatusId == 16) {
                    deliveryMethod.setText(data.Data.ShippingName);
                    lookingTime.setText(data.Data.ShipSn);
                }
                if (data.Data.OrderStatusId == 17) {
                    deliveryMethod.setText(data.Data.ShippingName);
                    lookingTime.setText(data.Data.ShipSn);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The ship button branches on the Intent status: 12 opens CloseCause and 15 opens the delivery
     * screen, both given OrderId. Any other status does nothing.
     */
    @OnClick({R.id.return_button, R.id.ship})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.ship:
                if (orderStatusId == 12){
                    startActivity(new Intent(SecondHandOrderDetailsActivity.this, CloseCause.class).putExtra("OrderId",orderId));
                }else if(orderStatusId == 15){
                    startActivity(new Intent(SecondHandOrderDetailsActivity.this, SecondHandDeliveryActivity.class).putExtra("OrderId", orderId));
                }
                break;
        }
    }


    /**
     * Runs on every return to the foreground, so once CloseCause or the delivery screen finishes,
     * the details are requested again. The status banner set by initData is not recomputed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("OrderId", orderId);
        ((PersonalProductOrderApi) presenter).loadProductOrderDetail(JsonUtils.toJson(map), 1);
    }
}
