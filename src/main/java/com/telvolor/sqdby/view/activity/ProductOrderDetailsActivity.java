/*
 * Shows one product order's details and offers the actions its status allows. initParams sends the
 * intent's OrderId to ProductOrderManageApi under request code 7. onResult then fills the product
 * list, status header, address, amounts and payment info. For each known status id it also shows
 * or hides the three action buttons and stores the ids those buttons later need. onViewClicked
 * picks a request from the button and the stored orderStatusId, and results for codes 2 to 6 come
 * back to onResult, which shows the server message on success.
 */
package com.telvolor.sqdby.view.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.ProductOrderDetailsBean;
import com.telvolor.sqdby.presenter.ProductOrderManageApi;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.adapater.OrderProductAdapter;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

public class ProductOrderDetailsActivity extends BaseActivity<ProductOrderManageApi, Object> implements ResultListener<Object> {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.payment)
    TextView payment;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.iv_tb)
    ImageView ivTb;
    @BindView(R.id.tv_cn)
    TextView tvCn;
    @BindView(R.id.tv_delivery_method)
    TextView tvDeliveryMethod;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.delivery_method)
    TextView deliveryMethod;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rv_d)
    RecyclerView rvD;
    @BindView(R.id.pay_method)
    TextView payMethod;
    @BindView(R.id.creation_time)
    TextView creationTime;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.promotions)
    TextView promotions;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.ordernotes)
    TextView ordernotes;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.request_a_refund)
    TextView requestARefund;
    @BindView(R.id.button_rl)
    RelativeLayout buttonRl;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Both start as intent values (0 if absent) and are overwritten from the response in each
     * recognised status branch. If the server status is none of 12 or 14 to 20, orderStatusId
     * keeps the intent value and button clicks act on that.
     */
    private int orderId;
    private int orderStatusId;
    /**
     * Each of these is set only in certain status branches: shipSn on every successful response,
     * orderAmount and orderPaySn only for status 12, orderSn only for 14 and 15, and method for
     * 12, 14 and 19. The click paths that read them run only for those same statuses.
     */
    private String shipSn;
    private String orderAmount;
    private String orderSn;
    private String method;
    private String orderPaySn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_order_details;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("订单详情");
        Intent intent = getIntent();
        // A missing extra gives 0, which is sent as-is. The status read here only matters for
        // clicks made before the detail response arrives.
        orderId = intent.getIntExtra("OrderId", 0);
        orderStatusId = intent.getIntExtra("OrderStatusId", 0);

        HashMap<String, Object> map = new HashMap<>();
        map.put("OrderId", orderId);
        // Loading starts here because initData is empty. Code 7 selects the detail branch in
        // onResult.
        presenter.loadProductOrderDetails(JsonUtils.toJson(map), 7);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new ProductOrderManageApi();
    }

    @Override
    public void onResult(Object data, int requestCode) {
        // Code 7 carries the detail bean. Any Result other than "1" leaves the screen as laid out
        // and shows no message.
        if (requestCode == 7) {
            ProductOrderDetailsBean bean = (ProductOrderDetailsBean) data;
            if (bean.Result.equals("1")) {
                shipSn = bean.Data.ShipSn;
                // A new layout manager and adapter are installed on every detail response,
                // replacing any previous product list.
                rvD.setLayoutManager(new LinearLayoutManager(this));
                OrderProductAdapter adapter = new OrderProductAdapter(R.layout.product_details_item, bean.Data.Products);
                rvD.setAdapter(adapter);

                // Each status branch sets its own header icon and texts and adjusts which of
                // cancelOrder, payment and requestARefund are visible. Buttons a branch does not
                // touch keep their layout state and text, and the click handler chooses the action
                // by status, not by label.
                if (bean.Data.OrderStatusId == 12) {
                    tvMs.setText("买家未付款");
                    tvCn.setText("超时未付款将关闭订单");
                    orderStatusId = bean.Data.OrderStatusId;
                    orderId = bean.Data.OrderId;
                    orderAmount = bean.Data.OrderAmount;
                    // DeliveryMode 1 and 3 select the store-pickup and platform-delivery labels.
                    // Any other mode leaves method as it was, initially null.
                    if (bean.Data.DeliveryMode == 1) {
                        method = "门店自取";
                    } else if (bean.Data.DeliveryMode == 3) {
                        method = "平台配送";
                    }
                    tvDeliveryMethod.setText(method);
                    tvDeliveryTime.setText(bean.Data.ShippingTime);
                    orderPaySn = bean.Data.OrderPaySn;
                } else if (bean.Data.OrderStatusId == 14) {
                    ivTb.setImageDrawable(getResources().getDrawable(R.drawable.jiedan));
                    tvMs.setText("商家待接单");
                    tvCn.setText("商家有点忙, 请耐心等待一下");
                    orderStatusId = bean.Data.OrderStatusId;
                    orderId = bean.Data.OrderId;
                    orderSn = bean.Data.OrderSn;
                    if (bean.Data.DeliveryMode == 1) {
                        method = "门店自取";
                    } else if (bean.Data.DeliveryMode == 3) {
                        method = "平台配送";
                    }
                    tvDeliveryMethod.setText(method);
                    tvDeliveryTime.setText(bean.Data.ShippingTime);

                    requestARefund.setVisibility(View.VISIBLE);
                    payment.setVisibility(View.GONE);
                    cancelOrder.setVisibility(View.GONE);
                    requestARefund.setText("申请退款");
                } else if (bean.Data.OrderStatusId == 15) {
                    ivTb.setImageDrawable(getResources().getDrawable(R.drawable.fahuo));
                    tvMs.setText("商家待发货");
                    tvCn.setText("商家正精心为你准备货物");
                    orderStatusId = bean.Data.OrderStatusId;
                    orderId = bean.Data.OrderId;
                    orderSn = bean.Data.OrderSn;
                    cancelOrder.setText("申请退款");
                    payment.setText("提醒发货");
                } else if (bean.Data.OrderStatusId == 16) {
                    orderStatusId = bean.Data.OrderStatusId;
                    orderId = bean.Data.OrderId;
                    cancelOrder.setVisibility(View.GONE);
                    ivTb.setImageDrawable(getResources().getDrawable(R.drawable.shouhuo));
                    tvMs.setText("买家待收货");
                    tvCn.setText("你的订单正向你飞奔而去");
                } else if (bean.Data.OrderStatusId == 17) {
                    orderStatusId = bean.Data.OrderStatusId;
                    orderId = bean.Data.OrderId;
                    requestARefund.setVisibility(View.VISIBLE);
                    payment.setVisibility(View.GONE);
                    cancelOrder.setVisibility(View.GONE);
                    requestARefund.setText("申请售后");
                    ivTb.setImageDrawable(getResources().getDrawable(R.drawable.shouhuo));
                    tvMs.setText("订单已完成");
                    tvCn.setText("感谢您对星河邻里的支持");
                } else if (bean.Data.OrderStatusId == 18) {
                    orderStatusId = bean.Data.OrderStatusId;
                    orderId = bean.Data.OrderId;
                    payment.setVisibility(View.GONE);
                    cancelOrder.setVisibility(View.GONE);
                    requestARefund.setVisibility(View.VISIBLE);
                    requestARefund.setText("删除订单");
                    ivTb.setImageDrawable(getResources().getDrawable(R.drawable.weikanzhong));
                    tvMs.setText("订单已取消");
                    tvCn.setText("感谢您对星河邻里的支持");
                } else if (bean.Data.OrderStatusId == 19) {
                    ivTb.setImageDrawable(getResources().getDrawable(R.drawable.shouhuo));
                    tvMs.setText("订单售后中");
                    tvCn.setText("您可以到售后管理里查看售后详情");
                    orderStatusId = bean.Data.OrderStatusId;
                    orderId = bean.Data.OrderId;
                    if (bean.Data.DeliveryMode == 1) {
                        method = "门店自取";
                    } else if (bean.Data.DeliveryMode == 3) {
                        method = "平台配送";
                    }
                    tvDeliveryMethod.setText(method);
                    tvDeliveryTime.setText(bean.Data.ShippingTime);

                    // Status 19 hides buttonRl, and onViewClicked defines no action for this
                    // status on any button.
                    buttonRl.setVisibility(View.GONE);
                } else if (bean.Data.OrderStatusId == 20) {
                    payment.setVisibility(View.GONE);
                    cancelOrder.setVisibility(View.GONE);
                    requestARefund.setVisibility(View.VISIBLE);
                    requestARefund.setText("删除订单");
                    ivTb.setImageDrawable(getResources().getDrawable(R.drawable.weikanzhong));
                    tvMs.setText("订单已关闭");
                    tvCn.setText("感谢您对星河邻里的支持");
                    orderStatusId = bean.Data.OrderStatusId;
                    orderId = bean.Data.OrderId;
                }


                // These fields are filled on every successful response regardless of status.
                // Amounts are the server strings with a currency sign added; freight is shown
                // without one.
                userName.setText(bean.Data.ReceiverName);
                userPhone.setText(bean.Data.MobilePhone);
                userAddress.setText(bean.Data.UserAddress);
                name.setText("卖家：" + bean.Data.SellerName);
                tvPrice.setText("¥" + bean.Data.ProductAmount);
                promotions.setText("- ¥" + bean.Data.ReduceFreeShipping);
                freight.setText(bean.Data.ShipFee);
                total.setText("¥" + bean.Data.OrderAmount);

                orderNum.setText(bean.Data.OrderSn);
                creationTime.setText(bean.Data.CreateTime);
                // PayId 1 and 2 select the two payment-method labels. Any other id leaves the text
                // from the layout.
                if (bean.Data.PayId == 1) {
                    payMethod.setText("微信");
                } else if (bean.Data.PayId == 2) {
                    payMethod.setText("支付宝");
                }
                payTime.setText(bean.Data.PayTime);

                ordernotes.setText(bean.Data.OrderRemarks);

                // For statuses 16 and 17, deliveryMethod gets ShippingName and tvDeliveryMethod
                // gets ShipSn, the same value the status-16 copy action uses.
                if (bean.Data.OrderStatusId == 16) {
                    deliveryMethod.setText(bean.Data.ShippingName);
                    tvDeliveryMethod.setText(bean.Data.ShipSn);
                }
                if (bean.Data.OrderStatusId == 17) {
                    deliveryMethod.setText(bean.Data.ShippingName);
                    tvDeliveryMethod.setText(bean.Data.ShipSn);
                }


            }
        }
        // Codes 2 to 6 are the action results. Each only toasts the server message on success and
        // does not reload the order, so the header and buttons stay as drawn.
        if (requestCode == 2) {
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(this, bean.getMessage());

            }
        }
        if (requestCode == 3) {
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(this, bean.getMessage());

            }
        }
        if (requestCode == 4) {
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(this, bean.getMessage());

            }
        }
        if (requestCode == 5) {
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(this, bean.getMessage());

            }
        }
        if (requestCode == 5) {
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(this, bean.getMessage());

            }
        }
        if (requestCode == 6) {
            ObjeckBean bean = (ObjeckBean) data;
            if (bean.getResult().equals("1")) {
                ToastUtils.showToast(this, bean.getMessage());

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.return_button, R.id.cancel_order, R.id.payment, R.id.request_a_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.cancel_order:
                // The action for each button depends on the status stored by the last detail
                // response, or the intent value before that response arrives.
                if (orderStatusId == 12) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderId", orderId);
                    presenter.cancelProductOrder(JsonUtils.toJson(map), 2);
                } else if (orderStatusId == 15) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderSN", orderSn);
                    map.put("OrderId", orderId);
                    map.put("RecordType", 1);
                    map.put("UserId", SpUtils.get(this, "UserID", 0));
                    presenter.addReturnRecord(JsonUtils.toJson(map), 3);
                } else if (orderStatusId == 16) {
                    // Copies shipSn to the clipboard and echoes it in the toast; no request is
                    // sent.
                    ClipboardManager mClipboardManager = (ClipboardManager) getSystemService
                            (CLIPBOARD_SERVICE);
                    mClipboardManager.setText(shipSn);
                    ToastUtils.showToast(this, "复制成功" + shipSn);
                }


                break;
            case R.id.payment:
                if (orderStatusId == 12) {
                    // Opens the payment screen with the amount and pay serial stored from the
                    // status-12 response, plus Service "2". No request is sent from here.
                    startActivity(new Intent(this, ConfirmPayMeantActivity.class).putExtra("allAmount", orderAmount).putExtra("ReturnPaySn", orderPaySn).putExtra("Service", "2"));
                } else if (orderStatusId == 15) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderId", orderId);
                    presenter.remindProductOrder(JsonUtils.toJson(map), 4);
                } else if (orderStatusId == 16) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderId", orderId);
                    presenter.confirmProductOrder(JsonUtils.toJson(map), 5);
                }
                break;
            case R.id.request_a_refund:
                if (orderStatusId == 14) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderSN", orderSn);
                    map.put("OrderId", orderId);
                    map.put("RecordType", 1);
                    map.put("UserId", SpUtils.get(this, "UserID", 0));
                    presenter.addReturnRecord(JsonUtils.toJson(map), 3);
                } else if (orderStatusId == 17) {
                    // Opens the after-sales screen without passing any order id.
                    startActivity(new Intent(this, AfterSaleActivity.class));
                } else if (orderStatusId == 18) {
                    // Statuses 18 and 20 both delete the order with code 6.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderId", orderId);
                    presenter.deleteProductOrder(JsonUtils.toJson(map), 6);
                } else if (orderStatusId == 20) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderId", orderId);
                    presenter.deleteProductOrder(JsonUtils.toJson(map), 6);
                }
                break;
        }
    }
}
