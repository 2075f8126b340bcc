/*
 * Binds refund records to list rows: the refund serial, a status label for OrderState 1 to 3, and
 * the service's name, price, unit, count and image. Each row's see_details opens AfterSalesDetails
 * for the record, and delete_order sends the order ID to
 * ReturnOrderPresenter.requestDeleteServerOrder. A record with no Server blanks the service fields
 * instead.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.ServiceRefundBean;
import com.telvolor.sqdby.presenter.ReturnOrderPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.activity.AfterSalesDetails;

import java.util.HashMap;
import java.util.List;

public class ServiceRefundAdapter extends BaseRecyclerAdapter<ServiceRefundBean.DataBean.RecordsBean> {
    FragmentActivity activity;
    /**
     * Presenter handed in by the caller; it receives the delete requests.
     */
    ReturnOrderPresenter refundApi;

    public ServiceRefundAdapter(int layoutResId, List<ServiceRefundBean.DataBean.RecordsBean> data, FragmentActivity activity, ReturnOrderPresenter refundapi) {
        super(layoutResId, data);
        this.activity = activity;
        this.refundApi = refundapi;
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceRefundBean.DataBean.RecordsBean record, int position) {
        // A NullPointerException anywhere below stops binding at that point and is caught here.
        // Views set before it keep their new values.
        try {
            holder.setText(R.id.ModuleName, record.RefundsOrderSN);
            // OrderState values other than 1, 2 and 3 leave order_status as it was, which on a
            // reused row is the previous record's label.
            switch (record.OrderState) {
                case 1:
                    holder.setText(R.id.order_status, "退款-待审核");
                    break;
                case 2:
                    holder.setText(R.id.order_status, "退款-已审核");
                    break;
                case 3:
                    holder.setText(R.id.order_status, "退款-已打款");
                    break;
            }

            holder.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, AfterSalesDetails.class)
                            .putExtra("RecordId", record.RecordId));
                }
            });

            // Deletion is sent right away, with no confirmation dialog, and passes 2 as the second
            // argument.
            holder.setOnClickListener(R.id.delete_order, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    HashMap<String, Object> orderId = new HashMap<>();
                    orderId.put("OrderId", record.OrderId);
                    refundApi.requestDeleteServerOrder(JsonUtils.toJson(orderId), 2);
                }
            });

            // The listeners are set before this check, so rows without a Server still open details
            // and can still be deleted.
            if (record.Server == null) {
                holder.setText(R.id.spc_tv_shop_name_msg, "");
                holder.setText(R.id.product_price, "");
                holder.setText(R.id.unit, "");
                holder.setText(R.id.num, "");
                holder.setImage(R.id.productCater_gory, "");
                return;
            }
            holder.setText(R.id.spc_tv_shop_name_msg, record.Server.ServiceName);
            holder.setText(R.id.product_price, record.Server.ServicePrice);
            holder.setText(R.id.unit, "" + record.Server.SpecificationsName);
            // Example: SeriveCount 2 shows as "x2".
            holder.setText(R.id.num, "x" + record.Server.SeriveCount);
            holder.setImage(R.id.productCater_gory, record.Server.ServiceIimages);
        } catch (NullPointerException e) {
            e.fillInStackTrace();
        }
    }
}
