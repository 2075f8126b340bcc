/*
 * Shows one home-service order and lets the seller act on it. initParams reads OrderId and
 * OrderStatusId from the intent and asks ServerOrderPresenter for the order with request code 1.
 * onResult fills the screen when that reply arrives, while initData uses orderStatusId to choose
 * the status banner and which action buttons show. Clicks go to onViewClicked, which either opens
 * CloseCause or sends accept or start requests through the same presenter. Those replies come back
 * to onResult, tagged by request code.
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ServerOrderPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.FamilyFosterCareDetailsBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 家政订单详情
 */
public class FamilyFosterCareOrderDetailsActivity extends BaseActivity<ServerOrderPresenter, Object> implements ResultListener<Object> {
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
    @BindView(R.id.shutdownorser)
    TextView shutdownorser;
    @BindView(R.id.agree_to_order)
    TextView agreeToOrder;
    @BindView(R.id.see_details)
    TextView seeDetails;
    @BindView(R.id.closeOrder)
    TextView closeOrder;
    /**
     * Both values are read once from the intent in initParams. A missing extra gives 0, which
     * matches no status branch in initData and is still sent as OrderId.
     */
    protected int orderId;
    protected int orderStatusId;

    @Override
    protected int getLayoutId() {
        return R.layout.family_foster_care_order_details;
    }

    @Override
    protected void initParams(@Nullable Bundle parms) {
        titleName.setText("订单详情");
        Intent intent = getIntent();
        orderId = intent.getIntExtra("OrderId", 0);
        orderStatusId = intent.getIntExtra("OrderStatusId", 0);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("OrderId", orderId);
        Map<String, Object> s = JsonUtils.toJson(hashMap);
        // Request code 1 ties the reply to the detail-filling branch of onResult. The map goes
        // through JsonUtils.toJson before sending, as every request in this class does.
        presenter.selectServiceOrderById(s, 1);
    }

    @Override
    protected void initData() {
        // Each status is tested with its own if, and the values are distinct, so at most one
        // branch runs. Status 4 shows agreeToOrder and shutdownorser, 5 shows seeDetails, and 6, 7
        // and 8 hide the whole button row. Any other status, such as 3 or 0, keeps the layout's
        // default visibility and texts.
        if (orderStatusId == 2) {
            tvMs.setText("买家待付款");
            tvCn.setText("超时未付款将关闭订单");
        }
        if (orderStatusId == 4) {
            closeOrder.setVisibility(View.GONE);
            agreeToOrder.setVisibility(View.VISIBLE);
            shutdownorser.setVisibility(View.VISIBLE);
            agreeToOrder.setText("");
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.sl));
            tvMs.setText("买家已付款");
            tvCn.setText("请尽快审核接单");
        }
        if (orderStatusId == 5) {
            closeOrder.setVisibility(View.GONE);
            seeDetails.setVisibility(View.VISIBLE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.fahuo));
            tvMs.setText("商家待服务");
            tvCn.setText("请及时安排人员进行服务");
        }
        if (orderStatusId == 6) {
            buttonRl.setVisibility(View.GONE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.qianyue));
            tvMs.setText("服务进行中");
            tvCn.setText("服务完成请买家点击确认完成");
        }
        if (orderStatusId == 7) {
            buttonRl.setVisibility(View.GONE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.wancheng));
            tvMs.setText("订单已完成");
            tvCn.setText("感谢您对示例商城的支持");
        }
        if (orderStatusId == 8) {
            buttonRl.setVisibility(View.GONE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.wancheng));
            tvMs.setText("订单已关闭");
            tvCn.setText("感谢您对示例商城的支持");
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new ServerOrderPresenter();
    }

    @Override
    public void onResult(Object result, int requestCode) {
        // Only request codes 1 and 3 are handled. The reply to code 2, sent when agreeToOrder is
        // clicked, reaches neither branch. A Result other than "1" leaves the screen unchanged.
        if (requestCode == 1) {
            FamilyFosterCareDetailsBean bean = (FamilyFosterCareDetailsBean) result;
            if (bean.Result.equals("1")) {
                userName.setText(bean.Data.ReceiverName);
                userPhone.setText(bean.Data.MobilePhone);
                userAddress.setText(bean.Data.UserAddress);
                name.setText("卖家：" + bean.Data.SellerName);
                spcTvShopNameMsg.setText(bean.Data.ServiceName);
                Glide.with(this).load(bean.Data.ServiceIimages).into(productCaterGory);
                productPrice.setText(bean.Data.ServicePrice);
                unit.setText(bean.Data.SpecificationsName);
                // ServerMode 1 and 2 pick the service-mode label, and any other value leaves
                // lookingTime with its layout text. PayId below is mapped into payMethod the same
                // way.
                if (bean.Data.ServerMode == 1) {
                    lookingTime.setText("上门服务");
                } else if (bean.Data.ServerMode == 2) {
                    lookingTime.setText("到店服务");
                }
                serviceTime.setText(bean.Data.ServerTime);
                // The item price and the total show the same OrderAmount with a ¥ prefix; for
                // example, 88.00 gives ¥88.00 in both. The promotion line is fixed at zero, and
                // the visiting fee fills the freight line with no prefix.
                tvPrice.setText("¥" + bean.Data.OrderAmount);
                promotions.setText("- ¥0.00");
                freight.setText(bean.Data.VisitingFee);
                total.setText("¥" + bean.Data.OrderAmount);
                orderNum.setText(bean.Data.OrderSN);
                creationTime.setText(bean.Data.SubscribeTime);
                if (bean.Data.PayId == 1) {
                    payMethod.setText("微信");
                } else if (bean.Data.PayId == 2) {
                    payMethod.setText("支付宝");
                }
                payTime.setText(bean.Data.PayTime);
                ordernotes.setText(bean.Data.OrderRemarks);
            }
        }
        // Code 3 answers the start request from seeDetails. On success the screen closes and the
        // server's message is shown as a toast, using this activity as the context.
        if (requestCode == 3) {
            ObjeckBean objeckBean = (ObjeckBean) result;
            if (objeckBean.getResult().equals("1")) {
                finish();
                ToastUtils.showToast(this, objeckBean.getMessage());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds through FamilyFosterCareOrderDetailsActivity_ViewBinding. Its required
        // lookups throw if any bound id is absent from the content view at this point.
        butterknife.ButterKnife.bind(this);
    }

    @OnClick({R.id.return_button, R.id.shutdownorser, R.id.agree_to_order, R.id.see_details, R.id.closeOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.shutdownorser:
                // shutdownorser and closeOrder both open CloseCause for this order and differ only
                // in the Cause extra: 2 here and 1 from closeOrder.
                startActivity(new Intent(FamilyFosterCareOrderDetailsActivity.this, CloseCause.class).putExtra("OrderId", orderId).putExtra("Cause", 2));
                break;
            case R.id.agree_to_order:
                //接单
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("OrderId", orderId);
                // IsOrdering 1 with an empty OrderRemarks forms the accept request, which goes out
                // with request code 2.
                hashMap.put("IsOrdering", 1);
                hashMap.put("OrderRemarks", "");
                Map<String, Object> s = JsonUtils.toJson(hashMap);
                presenter.auditServerOrderById(s, 2);
                break;
            case R.id.see_details:
                HashMap<String, Object> hashMap1 = new HashMap<>();
                hashMap1.put("OrderId", orderId);
                Map<String, Object> s1 = JsonUtils.toJson(hashMap1);
                // Code 3 routes the reply to the branch in onResult that closes this screen on
                // success.
                presenter.startServerOrderById(s1, 3);
                break;
            case R.id.closeOrder:
                //关闭订单
                startActivity(new Intent(FamilyFosterCareOrderDetailsActivity.this, CloseCause.class).putExtra("OrderId", orderId).putExtra("Cause", 1));
                break;
        }
    }
}
