/*
 * Shows one service order's details and offers the actions that fit its status. The order id and
 * status arrive as the intent extras "OrderId" and "OrderStatusId". initParams sends a detail
 * request with request code 5, and onResult fills the views from the returned
 * ServiceOrderDetailsBean. initData picks the header icon, status texts and visible buttons from
 * orderStatus, and onViewClicked uses the same status to decide what each button does. Actions go
 * through the ServiceOrderApi presenter with request codes 1 to 4 and read the order id and serial
 * from the fetched orderDetails.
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
import com.telvolor.sqdby.presenter.ServiceOrderApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.model.ServiceOrderDetailsBean;
import com.telvolor.sqdby.utlis.AlertDialogBuilder;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

//服务订单
public class ServiceOrderDetailsActivity extends BaseActivity<ServiceOrderApi,Object> implements ResultListener<Object> {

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
    @BindView(R.id.delivery_method)
    TextView deliveryMethod;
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
    @BindView(R.id.money)
    LinearLayout money;
    @BindView(R.id.num)
    TextView num;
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
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.ordernotes)
    TextView ordernotes;
    @BindView(R.id.button_rl)
    RelativeLayout buttonRl;
    @BindView(R.id.serviceTime)
    TextView serviceTime;
    @BindView(R.id.see_details)
    TextView seeDetails;
    @BindView(R.id.payment)
    TextView payment;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;
    @BindView(R.id.iv_sd)
    ImageView ivSd;

    /**
     * Holds the reply to the code 5 request. It stays null until that reply is handled, and the
     * click handlers read OrderID, OrderSN, ServiceId and ModuleID from it.
     */
    private ServiceOrderDetailsBean orderDetails;
    /**
     * Taken from the "OrderId" extra, or 0 when the extra is absent. Only the detail request uses
     * it; the actions send orderDetails.Data.OrderID instead.
     */
    protected int orderId;
    /**
     * Taken from the "OrderStatusId" extra, or 0 when absent. Both initData and onViewClicked
     * branch on it, and a value with no matching branch, such as 0 or 3, leaves the layout's
     * default texts and buttons unchanged.
     */
    protected int orderStatus;
    @Override
    protected int getLayoutId() {
        return R.layout.service_order_details;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        // Sets the title to "Order details".
        titleName.setText("订单详情");
        Intent intent = getIntent();
        orderId =  intent.getIntExtra("OrderId",0);
        orderStatus =  intent.getIntExtra("OrderStatusId",0);

        // The body is a JSON object with a single key. For example, orderId 42 becomes
        // {"OrderId":42}. Code 5 makes onResult treat the reply as the detail bean.
        HashMap<String, Object> params = new HashMap<>();
        params.put("OrderId",orderId);
        presenter.loadServiceOrderDetail(JsonUtils.toJson(params),5);
    }

    /**
     * Each status gets its own if block; because the values differ, at most one block runs. Status
     * 2 only changes the texts and keeps the layout's buttons. Statuses 4 and 5 hide pay and
     * cancel and turn see_details into a refund button. Status 6 shows payment as "confirm
     * complete", statuses 7 and 9 hide the whole button row, and status 8 relabels cancel as
     * delete and payment as buy again. These labels must stay in step with the branches in
     * onViewClicked.
     */
    @Override
    protected void initData() {
        if(orderStatus == 2){
            tvMs.setText("买家待付款");
            tvCn.setText("超时未付款将关闭订单");
        }
        if(orderStatus == 4){
            payment.setVisibility(View.GONE);
            cancelOrder.setVisibility(View.GONE);
            seeDetails.setVisibility(View.VISIBLE);
            seeDetails.setText("申请退款");
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.sl));
            tvMs.setText("买家已付款");
            tvCn.setText("请尽快审核接单");
        }
        if(orderStatus == 5){
            payment.setVisibility(View.GONE);
            cancelOrder.setVisibility(View.GONE);
            seeDetails.setVisibility(View.VISIBLE);
            seeDetails.setText("申请退款");
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.fahuo));
            tvMs.setText("商家待服务");
            tvCn.setText("请及时安排人员进行服务");
        }
        if(orderStatus == 6){
            payment.setVisibility(View.VISIBLE);
            cancelOrder.setVisibility(View.GONE);
            payment.setText("确认完成");
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.qianyue));
            tvMs.setText("服务进行中");
            tvCn.setText("服务完成请买家点击确认完成");
        }
        if(orderStatus == 7){
            buttonRl.setVisibility(View.GONE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.wancheng));
            tvMs.setText("订单已完成");
            tvCn.setText("感谢您对社区大本营的支持");
        }
        if(orderStatus == 8){
            cancelOrder.setText("删除订单");
            payment.setText("再次购买");
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.wancheng));
            tvMs.setText("订单已关闭");
            tvCn.setText("感谢您对社区大本营的支持");
        }
        if(orderStatus == 9){
            buttonRl.setVisibility(View.GONE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.wancheng));
            tvMs.setText("订单售后中");
            tvCn.setText("感谢您对社区大本营的支持");
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new ServiceOrderApi();
    }

    // requestCode: 5 details, 1 delete, 2 confirm, 3 refund, 4 cancel
    @Override
    public void onResult(Object result, int requestCode) {
        if(requestCode==5){
            orderDetails = (ServiceOrderDetailsBean)result;
            if(orderDetails.Result.equals("1")){
                userName.setText(orderDetails.Data.ReceiverName);
                userPhone.setText(orderDetails.Data.MobilePhone);
                userAddress.setText(orderDetails.Data.UserAddress);
                // Builds the seller line as the "Seller:" label, then SellerName, a dash and
                // ModuleName.
                name.setText("卖家："+orderDetails.Data.SellerName+"-"+orderDetails.Data.ModuleName);
                spcTvShopNameMsg.setText(orderDetails.Data.ServiceName);
                // Glide loads the service image into the round view asynchronously, with this
                // activity as its lifecycle owner.
                Glide.with(this).load(orderDetails.Data.ServiceIimages).into(productCaterGory);
                productPrice.setText(orderDetails.Data.ServicePrice);
                unit.setText( orderDetails.Data.SpecificationsName);
                // ServerMode 1 shows the home-visit label and 2 shows the in-store label. Any
                // other value leaves lookingTime as it was.
                if(orderDetails.Data.ServerMode == 1){
                    lookingTime.setText("上门服务");
                }else if(orderDetails.Data.ServerMode == 2){
                    lookingTime.setText("到店服务");
                }
                serviceTime.setText(orderDetails.Data.ServerTime);
                // Subtotal and total both show OrderAmount with a "¥" prefix; for example, "88.00"
                // becomes "¥88.00" on both lines. The discount line is fixed at "- ¥0.00", and
                // VisitingFee is shown as given, with no prefix.
                tvPrice.setText("¥"+ orderDetails.Data.OrderAmount);
                promotions.setText("- ¥0.00");
                freight.setText(orderDetails.Data.VisitingFee);
                total.setText("¥"+ orderDetails.Data.OrderAmount);
                orderNum.setText(orderDetails.Data.OrderSN);
                creationTime.setText(orderDetails.Data.SubscribeTime);
                // PayId 1 and 2 map to two fixed payment-method labels. Any other value leaves
                // payMethod unchanged.
                if(orderDetails.Data.PayId == 1){
                    payMethod.setText("微信");
                }else if(orderDetails.Data.PayId == 2){
                    payMethod.setText("支付宝");
                }
                payTime.setText(orderDetails.Data.PayTime);
                ordernotes.setText(orderDetails.Data.OrderRemarks);
            }
        }
        // Codes 1 to 4 (delete, confirm, refund, cancel) are handled the same way: the server
        // message is shown as a toast on success. Nothing reloads the details or changes
        // orderStatus afterwards, so the buttons keep their current labels.
        if(requestCode==1){
            ObjeckBean model = (ObjeckBean)result;
            if(model.getResult().equals("1")){
                ToastUtils.showToast(this,model.getMessage());
            }
        }
        if(requestCode==2){
            ObjeckBean model = (ObjeckBean)result;
            if(model.getResult().equals("1")){
                ToastUtils.showToast(this,model.getMessage());
            }
        }
        if(requestCode==3){
            ObjeckBean model = (ObjeckBean)result;
            if(model.getResult().equals("1")){
                ToastUtils.showToast(this,model.getMessage());
            }
        }
        if(requestCode==4){
            ObjeckBean model = (ObjeckBean)result;
            if(model.getResult().equals("1")){
                ToastUtils.showToast(this,model.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Every action except return first checks orderStatus and does nothing for a status that has
     * no matching branch. The confirm dialogs read orderDetails.Data only when the positive button
     * is tapped, so the detail reply must have arrived by then.
     */
    @OnClick({R.id.return_button, R.id.see_details,R.id.payment,R.id.cancel_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order:
                // For status 2 (unpaid), cancel_order cancels the order with code 4. For status 8,
                // the same button deletes the order with code 1.
                if(orderStatus == 2){
                    new AlertDialogBuilder(ServiceOrderDetailsActivity.this).builder()
                            .setMessage("未完成付款，确定取消订单?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("OrderId",orderDetails.Data.OrderID);
                                    presenter.cancelServiceOrder(JsonUtils.toJson(params),4);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }else if(orderStatus==8){
                    new AlertDialogBuilder(ServiceOrderDetailsActivity.this).builder()
                            .setMessage("订单删除后将无法恢复相关数据，确认删除订单？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("OrderId",orderDetails.Data.OrderID);
                                    presenter.deleteServiceOrder(JsonUtils.toJson(params),1);
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();

                }
                break;
            case R.id.see_details:
                // see_details only requests a refund, and only for statuses 4 and 5. The payload
                // carries OrderId, OrderSN, RecordType 2 and the UserId stored under the SpUtils
                // key "UserID", which falls back to 0.
                if(orderStatus==4||orderStatus==5){
                    new AlertDialogBuilder(ServiceOrderDetailsActivity.this).builder()
                            .setMessage("服务尚未开始,确定申请退款?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("OrderId",orderDetails.Data.OrderID);
                                    params.put("OrderSN",orderDetails.Data.OrderSN);
                                    params.put("RecordType",2);
                                    params.put("UserId",SpUtils.get(ServiceOrderDetailsActivity.this, "UserID", 0));
                                    presenter.addReturnRecord(JsonUtils.toJson(params),3);

                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }
                break;
            case R.id.payment:
                // For status 2, opens the payment screen. The null checks skip the tap if the
                // details have not loaded yet. The screen receives the amount as "allAmount", the
                // order serial as "ReturnPaySn" and "Service" set to "1".
                if(orderStatus == 2 && orderDetails != null && orderDetails.Data != null){
                    startActivity(new Intent(ServiceOrderDetailsActivity.this, ConfirmPayMeantActivity.class).
                            putExtra("allAmount",orderDetails.Data.OrderAmount).
                            putExtra("ReturnPaySn",orderDetails.Data.OrderSN).putExtra("Service","1"));
                }else if(orderStatus == 6){
                    new AlertDialogBuilder(ServiceOrderDetailsActivity.this).builder()
                            .setMessage("请在服务完成后再点击确认完成")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("OrderId",orderDetails.Data.OrderID);
                                    presenter.confirmServiceOrder(JsonUtils.toJson(params),2);

                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }else if(orderStatus==8){
                        // For status 8 ("buy again"), opens the product page with ServiceId as
                        // "ProductID", TypeCode 2 and ModuleID as "ModuleType".
                        startActivity(new Intent(ServiceOrderDetailsActivity.this, ProductDetailsActivity.class).
                                putExtra("ProductID",orderDetails.Data.ServiceId).
                                putExtra("TypeCode",2).
                                putExtra("ModuleType",orderDetails.Data.ModuleID));
                }
                break;
            case R.id.return_button:
                finish();
                break;
        }
    }
}
