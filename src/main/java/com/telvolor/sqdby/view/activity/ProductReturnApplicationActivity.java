/*
 * Screen for applying for after-sales service on one product of an order. It reads the order and
 * product details from the launching Intent and shows the image, name and quantity. A tap on
 * reTurn_rl sends a return request through ReturnOrderPresenter under request code 1. The
 * presenter's reply arrives in onResult, where a Result of "1" shows the server message and closes
 * the screen; return_button only closes the screen.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ObjeckBean;
import com.telvolor.sqdby.presenter.ReturnOrderPresenter;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

public class ProductReturnApplicationActivity extends BaseActivity<ReturnOrderPresenter, Object> implements ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.productCater_gory)
    RoundImageView productCaterGory;
    @BindView(R.id.spc_tv_shop_name_msg)
    TextView spcTvShopNameMsg;
    @BindView(R.id.num)
    TextView num;
    /**
     * Values copied from the Intent in initParams and reused when the return request is built. A
     * missing int extra becomes 0 and a missing string becomes null.
     */
    private int count;
    private int productId;
    private int orderId;
    private String name;
    private String orderSn;
    private String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_return_application;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("申请售后");
        Intent intent = getIntent();
        orderId = intent.getIntExtra("OrderId", 0);
        count = intent.getIntExtra("Count", 0);
        orderSn = intent.getStringExtra("OrderSn");
        name = intent.getStringExtra("Name");
        imageUrl = intent.getStringExtra("Img");
        productId = intent.getIntExtra("ProductId", 0);
        try{
            // Quantity is shown with an x prefix, so a Count of 3 displays x3.
            num.setText("x" + count);
            spcTvShopNameMsg.setText(name);
            Glide.with(this).load(imageUrl).into(productCaterGory);
        } catch (NullPointerException e){
            e.fillInStackTrace ();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new ReturnOrderPresenter();
    }

    @Override
    public void onResult(Object result, int requestCode) {
      // Only request code 1 is handled, and only a Result of "1" is acted on. Any other Result
      // leaves the screen open with no message.
      if(requestCode == 1){
        ObjeckBean objeckBean = (ObjeckBean) result;
        String re = objeckBean.getResult();
        if(re.equals("1")){
            ToastUtils.showToast(this,objeckBean.getMessage());
            finish();
        }
      }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base class has run its own
        // onCreate.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.reTurn_rl, R.id.return_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //申请售后
            case R.id.reTurn_rl:
                //订单编号OrderSn 订单号OrderId 产品编号ProductId
                HashMap<String, Object> reTurn = new HashMap<>();
                reTurn.put("OrderSn", orderSn);
                reTurn.put("OrderId", orderId);
                reTurn.put("ProductId", productId);
                // UserId comes from stored preferences, with 0 as the default when no user id has
                // been saved.
                reTurn.put("UserId", SpUtils.get(this, "UserID", 0));
                // The map is serialized to JSON, and the code 1 given here is the one onResult
                // checks for.
                presenter.requestAddNewReturnOrder(JsonUtils.toJson(reTurn),1);
                break;
            //返回
            case R.id.return_button:
                finish();
                break;
            default:
                break;
        }
    }
}
