/*
 * Shows the details of one return order. `initParams` titles the screen, reads the order id from
 * the launching Intent, and asks `ReturnOrderPresenter` for that order under request code 1. The
 * result arrives in `onResult`, which, for code 1 and a `Result` of "1", fills the product, order
 * and time views and turns the numeric status into a headline plus a detail line. The back button
 * closes the activity.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.ReturnDetailsBean;
import com.telvolor.sqdby.presenter.ReturnOrderPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

public class ReturnDetailsActivity extends BaseActivity<ReturnOrderPresenter, Object> implements ResultListener<Object> {

    /*标题*/
    @BindView(R.id.title_name)
    TextView titleName;
    /*显示状态*/
    @BindView(R.id.tv_ms)
    TextView tvMs;
    /*显示状态详情*/
    @BindView(R.id.tv_cn)
    TextView tvCn;
    /*商品信息列表*/
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    /*退订单号*/
    @BindView(R.id.ordernotes)
    TextView ordernotes;
    /*订单号*/
    @BindView(R.id.order_num)
    TextView orderNum;
    /*创建时间*/
    @BindView(R.id.creation_time)
    TextView creationTime;
    /*付款方式*/
    @BindView(R.id.pay_method)
    TextView payMethod;
    /*付款时间*/
    @BindView(R.id.pay_time)
    TextView payTime;


    /*商品图片*/
    @BindView(R.id.productCater_gory)
    RoundImageView productCaterGory;
    /*商品名称*/
    @BindView(R.id.spc_tv_shop_name_msg)
    TextView spcTvShopNameMsg;
    /*商品数量*/
    @BindView(R.id.num)
    TextView num;

    /**
     * Set from the Intent extra "ReturnOrderId", and 0 when that extra is absent. The value is
     * sent to the presenter unchanged.
     */
    private int returnOrderId;

    @Override
    protected int getLayoutId() {
        // Every id bound by `@BindView` below must exist in this layout, or binding fails for that
        // field.
        return R.layout.activity_sale_details;
    }

    @Override
    protected void initParams(@Nullable Bundle arguments) {
        titleName.setText("退货详情");
        // Without the extra, `getIntExtra` returns the default 0, and the request still goes out
        // with id 0.
        returnOrderId = getIntent().getIntExtra("ReturnOrderId", 0);
        HashMap<String, Object> params = new HashMap<>();
        params.put("ReturnOrderId", returnOrderId);
        // The body is the JSON form of a one-entry map, for example {"ReturnOrderId":42}. The
        // request code 1 must match the check in `onResult`, or the reply is ignored.
        presenter.requestSelectReturnOrderById(JsonUtils.toJson(params), 1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        // `initParams` calls `presenter`, so this assignment must have happened before
        // `initParams` runs.
        presenter = new ReturnOrderPresenter();
    }

    @Override
    public void onResult(Object data, int requestCode) {
        // Only request code 1 is handled; any other code leaves the screen unchanged.
        if (requestCode == 1) {
            ReturnDetailsBean msg = (ReturnDetailsBean) data;
            // `data` is cast to `ReturnDetailsBean` before the check. If `Result` is anything
            // other than "1", no view is filled.
            if (msg.Result.equals("1")) {
                Glide.with(this).load(msg.Data.ThumbnailsUrl).into(productCaterGory);
                spcTvShopNameMsg.setText(msg.Data.ProuductName);
                // The count is prefixed with "x"; for example, a `ProductCount` of 3 displays as
                // "x3".
                num.setText("x" + msg.Data.ProductCount);
                ordernotes.setText(msg.Data.ReturnOrderSn);
                orderNum.setText(msg.Data.OrderSn);
                creationTime.setText(msg.Data.CreateTime);
                payMethod.setText(msg.Data.PayName);
                payTime.setText(msg.Data.CreateTime);
                // Statuses 1 through 6 each set both status lines. Any other value leaves `tvMs`
                // and `tvCn` with whatever text they already had.
                switch (msg.Data.ReutenOrderStatusId) {
                    case 1:
                        tvMs.setText("退货申请待审核");
                        tvCn.setText("请耐心等待商家处理");
                        break;
                    case 2:
                        tvMs.setText("商家已同意退货");
                        tvCn.setText("请按照退货地址邮回货物");
                        break;
                    case 3:
                        tvMs.setText("货物已邮回");
                        tvCn.setText("请等待商家签收货物");
                        break;
                    case 4:
                        tvMs.setText("商家已同意退款");
                        tvCn.setText("正在等待平台审核退款信息");
                        break;
                    case 5:
                        tvMs.setText("平台已审核通过");
                        tvCn.setText("货款将于1-3个工作日内返还");
                        break;
                    case 6:
                        tvMs.setText("售后已完成");
                        tvCn.setText("货款将于1-感谢您对示例平台的支持");
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the `@BindView` fields and hooks `onViewClicked` to the return button through
        // `ReturnDetailsActivity_ViewBinding`.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.return_button)
    public void onViewClicked(View view) {
        // Only `return_button` is wired to this method, and its case closes the activity.
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
        }
    }
}
