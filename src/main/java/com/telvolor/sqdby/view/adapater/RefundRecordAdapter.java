/*
 * Lists refund records, with each row showing its refund order number, a status text and a nested
 * list of the refunded products. The caller supplies the ReturnOrderPresenter, so this adapter
 * only issues delete requests, and whatever is attached to that presenter receives the replies.
 * Tapping details opens AfterSalesDetails by RecordId, while delete sends the order's OrderId.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.GoodRefundsRecordBean;
import com.telvolor.sqdby.presenter.ReturnOrderPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.activity.AfterSalesDetails;

import java.util.HashMap;
import java.util.List;

public class RefundRecordAdapter extends BaseRecyclerAdapter<GoodRefundsRecordBean.DataBean.RecordsBean> {
    ReturnOrderPresenter refundApi;
    FragmentActivity activity;

    public RefundRecordAdapter(int layoutResId, List<GoodRefundsRecordBean.DataBean.RecordsBean> data, FragmentActivity activity, ReturnOrderPresenter refundApi) {
        super(layoutResId, data);
        this.activity = activity;
        this.refundApi = refundApi;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodRefundsRecordBean.DataBean.RecordsBean item, int position) {
        helper.setText(R.id.ModuleName, item.RefundsOrderSN);
        // Hidden on every bind and shown again only for state 3, so a recycled row never keeps a
        // delete button from a paid-out record.
        helper.setVisible(R.id.delete_order, false);
        // States 1 to 3 map to pending review, reviewed and paid out; any other state sets no
        // status text.
        switch (item.OrderState) {
            case 1:
                helper.setText(R.id.order_status, "退款-待审核");
                break;
            case 2:
                helper.setText(R.id.order_status, "退款-已审核");
                break;
            case 3:
                helper.setVisible(R.id.delete_order, true);
                helper.setText(R.id.order_status, "退款-已打款");
                break;
            default:
                break;
        }
        // A new layout manager and a new ProductOrderAdapter are created on each bind, so the
        // inner list always shows this record's Products.
        RecyclerView recyclerView = helper.findView(R.id.product_order_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ProductOrderAdapter categoryAdapter = new ProductOrderAdapter(R.layout.product_order_list_item, item.Products, activity);
        recyclerView.setAdapter(categoryAdapter);
        helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, AfterSalesDetails.class).putExtra("RecordId", item.RecordId));
            }
        });
        helper.setOnClickListener(R.id.delete_order, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> requestMap = new HashMap<>();
                requestMap.put("OrderId", item.OrderId);
                // The delete is sent as JSON that holds only OrderId, with request code 2.
                refundApi.requestDeleteProductOrder(JsonUtils.toJson(requestMap), 2);
            }
        });
    }
}
