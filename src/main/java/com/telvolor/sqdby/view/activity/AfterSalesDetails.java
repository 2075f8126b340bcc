/*
 * Shows one after-sale record. On start it reads RecordId from the launching intent and sends it
 * as JSON to the presenter with request code 1. It fills the screen when onResult receives that
 * reply. A reply whose Result is "1" sets the product list and the order text fields, and maps
 * OrderState to a status line and a hint line. Other request codes and other Result values change
 * nothing.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.ReturnOrderPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.AfterSaleDetailsBean;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.adapater.AfterSaleProductAdapter;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

public class AfterSalesDetails extends BaseActivity<ReturnOrderPresenter, Object> implements ResultListener<Object> {


    @BindView(R.id.title_name)
    TextView      titleName;
    @BindView(R.id.tv_ms)
    TextView      tvMs;
    @BindView(R.id.tv_cn)
    TextView      tvCn;
    @BindView(R.id.ordernotes)
    TextView      ordernotes;
    @BindView(R.id.order_num)
    TextView      orderNum;
    @BindView(R.id.creation_time)
    TextView      creationTime;
    @BindView(R.id.pay_method)
    TextView      payMethod;
    @BindView(R.id.pay_time)
    TextView      payTime;
    @BindView(R.id.rvProduct)
    RecyclerView  rvProduct;


    /**
     * Taken from the intent extra RecordId, or 0 when that extra is absent.
     */
    private int    recordId;//记录Id

    @Override
    public void onResult(Object o, int requestCode) {
        // Only code 1, the detail request sent from initParams, is handled, and the cast below
        // assumes that reply is an AfterSaleDetailsBean.
        if (requestCode == 1) {
            AfterSaleDetailsBean afterSaleDetailsBean = (AfterSaleDetailsBean) o;
            if (afterSaleDetailsBean.Result.equals("1")) {
                rvProduct.setLayoutManager(new LinearLayoutManager(this));
                // Each product row uses the product_order_list_item layout and is built from the
                // reply's Products list.
                AfterSaleProductAdapter afterSaleProductAdapter = new AfterSaleProductAdapter(R.layout.product_order_list_item,
                        afterSaleDetailsBean.Data.Products, this);
                rvProduct.setAdapter(afterSaleProductAdapter);
                ordernotes.setText(afterSaleDetailsBean.Data.RefundsOrderSN);
                orderNum.setText(afterSaleDetailsBean.Data.OrderSN);
                creationTime.setText(afterSaleDetailsBean.Data.CreateTime);
                payMethod.setText(afterSaleDetailsBean.Data.PayName);
                // RefundsAmount is shown in the view bound to pay_time.
                payTime.setText(afterSaleDetailsBean.Data.RefundsAmount);
                // State 1 means awaiting review, 2 means approved with money back in one to three
                // working days, and 3 means the after-sale is finished. Any other value leaves
                // both status views unchanged.
                switch (afterSaleDetailsBean.Data.OrderState) {
                    case 1:
                        tvMs.setText("退款申请待审核");
                        tvCn.setText("请耐心等待平台处理");
                        break;
                    case 2:
                        tvMs.setText("平台已审核通过");
                        tvCn.setText("货款将于1-3个工作日内返还");
                        break;
                    case 3:
                        tvMs.setText("售后已完成");
                        tvCn.setText("感谢您对示例商城的支持");
                        break;

                }


            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_details;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("售后详情");
        recordId = getIntent().getIntExtra("RecordId",0);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("RecordId",recordId);

        // The body is a JSON object with one key, for example {"RecordId":42} for an intent extra
        // of 42. The reply comes back through onResult with code 1.
        presenter.requestSelectProductRefundsRecordById(JsonUtils.toJson(hashMap),1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new ReturnOrderPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.return_button})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.return_button) {
            finish();
        }
    }
}
