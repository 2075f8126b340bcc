/*
 * Shows one house-viewing order. The status code from the launching intent picks the header icon,
 * the texts and whether the action button row is shown, and a non-zero order id triggers a detail
 * request whose reply fills the order fields. Every presenter call carries a request code that
 * comes back as the type argument of onResult, which is how replies are routed: 1 for the detail
 * query, 2 for the shutdownorser request and 3 for the ship-button request. The button actions
 * reuse the orderId read in initParams.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.HouseOrderDetailBean;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.presenter.HouseOrderPresenter2;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

public class HouseOrderDetailsActivity extends BaseActivity<HouseOrderPresenter2,Object> implements ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_tb)
    ImageView ivTb;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.tv_cn)
    TextView tvCn;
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
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.creation_time)
    TextView creationTime;
    @BindView(R.id.button_rl)
    RelativeLayout buttonRl;

    /**
     * Read from the OrderID extra, with getIntExtra returning 0 when it is missing. A value of 0
     * skips the detail request but is still sent by the button actions.
     */
    private int orderId;
    /**
     * Only 24, 25, 26 and 28 change the header; any other value leaves the layout's defaults.
     */
    private int orderStatusId;

    @Override
    public void onResult(Object o, int type) {
        if (type==1){
            // The cast relies on the presenter delivering a HouseOrderDetailBean for code 1; any
            // other type would throw ClassCastException.
            HouseOrderDetailBean houseOrderDetailBean= (HouseOrderDetailBean) o;
            // Only a Result equal to the string "1" updates the views; any other value leaves the
            // previous text in place without feedback.
            if (houseOrderDetailBean.Result.equals("1")){
                lookingTime.setText(houseOrderDetailBean.Data.Reservationstime);
                name.setText(houseOrderDetailBean.Data.SellerName);
                spcTvShopNameMsg.setText(houseOrderDetailBean.Data.HouseName);
                // Glide ties the image load to this activity's lifecycle and puts the loaded image
                // into the rounded view.
                Glide.with(this).load(houseOrderDetailBean.Data.HouseImages).into(productCaterGory);
                productPrice.setText(houseOrderDetailBean.Data.HousePrice);
                unit.setText(houseOrderDetailBean.Data.SpecificationsName);
                orderNum.setText(houseOrderDetailBean.Data.OrderSN);
                creationTime.setText(houseOrderDetailBean.Data.CreateTime);
            }
        }
        // Code 2 answers the request sent from the shutdownorser button, and a toast appears only
        // on success.
        if (type==2) {
            ObjeckBean objeckBean = (ObjeckBean) o;
            if (objeckBean.getResult().equals("1")){
                ToastUtils.showToast(this,objeckBean.getMessage());
            }
        }
        // Code 3 answers the request sent by the ship button, with the same success-only toast.
        if (type==3) {
            ObjeckBean objeckBean = (ObjeckBean) o;
            if (objeckBean.getResult().equals("1")){
                ToastUtils.showToast(this,objeckBean.getMessage());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_order_detail;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("订单详情");

        Intent intent = getIntent();
        orderId = intent.getIntExtra("OrderID", 0);
        orderStatusId = intent.getIntExtra("OrderStatusId", 0);
        // The four checks use distinct values, so at most one branch runs. Status 24 keeps the
        // button row and the default icon and only changes the texts.
        if (orderStatusId==24){
            tvMs.setText("已成功预约看房");
            tvCn.setText("请在约定时间到相应地址看房");
        }

        if (orderStatusId==25){
            // Statuses 25, 26 and 28 hide the button row, so the ship and shutdownorser actions
            // are reachable only at other statuses.
            buttonRl.setVisibility(View.GONE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.chenggong));
            tvMs.setText("房产已预订");
            tvCn.setText("请尽快到相应实体店签署合同");
        }

        if (orderStatusId==26){
            buttonRl.setVisibility(View.GONE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.qianyue));
            tvMs.setText("房产已签约");
            tvCn.setText("请妥善保存书面合同");
        }

        if (orderStatusId==28){
            buttonRl.setVisibility(View.GONE);
            ivTb.setImageDrawable(getResources().getDrawable(R.drawable.weikanzhong));
            tvMs.setText("房产未看中");
            tvCn.setText("我们会更加努力为您提供更优异的服务");
        }

    }

    @Override
    protected void initData() {
        // Without an id there is nothing to query, so the detail fields stay as the layout defines
        // them.
        if (orderId!=0){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("OrderId", orderId);
            // Request code 1 routes the reply to the first branch of onResult.
            presenter.selectHouseOrderById(JsonUtils.toJson(hashMap), 1);
        }
    }

    @Override
    protected void initPresenter() {
        // Assigns the presenter field inherited from BaseActivity, which initData and the click
        // handler call.
        presenter = new HouseOrderPresenter2();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // HouseOrderDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.return_button, R.id.ship, R.id.shutdownorser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.ship:
                // Both order actions send a JSON object with the single key OrderId.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("OrderId", orderId);
                presenter.makeAppointmentHouseOrderById(JsonUtils.toJson(hashMap), 3);
                break;
            case R.id.shutdownorser:
                HashMap<String, Object> hashMap2 = new HashMap<>();
                hashMap2.put("OrderId", orderId);
                presenter.noAgreeHouseOrderById(JsonUtils.toJson(hashMap2), 2);
                break;
        }
    }
}
