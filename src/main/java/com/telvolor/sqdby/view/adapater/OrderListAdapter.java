/*
 * Binds one order-list row: the header shows seller, module, status name, product count and
 * amounts, then the order's status id decides which of three buttons (request_a_refund, payment,
 * cancel_order) are visible, what they say and what a tap does. Taps either open another activity
 * with order extras or send a small JSON map built with JsonUtils to a ProductOrderManageApi
 * method together with a fixed int that differs per action. Each row also hosts a nested
 * RecyclerView listing the order's products through OrderProductItemAdapter.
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
import com.telvolor.sqdby.model.ProductOrderListBean;
import com.telvolor.sqdby.presenter.ProductOrderManageApi;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.activity.AfterSaleActivity;
import com.telvolor.sqdby.view.activity.ConfirmPayMeantActivity;
import com.telvolor.sqdby.view.activity.ProductOrderDetailsActivity;

import java.util.HashMap;
import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<ProductOrderListBean.DataBean.RecordsBean> {
    FragmentActivity activity;
    /**
     * Receives every cancel, remind, confirm, delete and return-record request made from the row
     * buttons.
     */
    protected ProductOrderManageApi presenter;

    public OrderListAdapter(int layoutId, List<ProductOrderListBean.DataBean.RecordsBean> mDatas,
                            FragmentActivity activity, ProductOrderManageApi presenter) {
        super(layoutId, mDatas);
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductOrderListBean.DataBean.RecordsBean record, int position) {
        // Header fields are shown as given, except that the module name gets a leading dash, so a
        // module named Fruit shows as — Fruit.
        holder.setText(R.id.tvShop, record.SellerName);
        holder.setText(R.id.ModuleName, "— " + record.ModuleName);
        holder.setText(R.id.order_status, record.OrderStatusName);

        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.product_order_rv);

        // Count and amounts are concatenated into fixed Chinese labels, e.g. ProductCount 3 shows
        // 共3件商品 and ShipFee 5 shows (含运费¥5).
        holder.setText(R.id.allBuyCont, "共" + record.ProductCount + "件商品");

        holder.setText(R.id.jr, "¥:" + record.OrderAmount);
        holder.setText(R.id.yf, "(含运费¥" + record.ShipFee + ")");

        // Status 12: only the payment and cancel buttons are shown; payment opens
        // ConfirmPayMeantActivity with the amount, the pay serial and Service set to "2".
        if (record.OrderStatusId == 12) {
            holder.setVisible(R.id.request_a_refund, false);
            holder.setVisible(R.id.payment, true);
            holder.setVisible(R.id.cancel_order, true);
            holder.setOnClickListener(R.id.payment, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, ConfirmPayMeantActivity.class)
                            .putExtra("allAmount", record.OrderAmount)
                            .putExtra("ReturnPaySn", record.OrderPaySn)
                            .putExtra("Service", "2"));
                }
            });
            holder.setOnClickListener(R.id.cancel_order, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel sends a map holding only OrderId to cancelProductOrder with int 2.
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("OrderId", record.OrderId);
                    presenter.cancelProductOrder(JsonUtils.toJson(param), 2);
                }
            });
        } else if (record.OrderStatusId == 14) {
            holder.setVisible(R.id.request_a_refund, true);
            holder.setVisible(R.id.payment, false);
            holder.setVisible(R.id.cancel_order, false);
            holder.setText(R.id.request_a_refund, "申请退款");
            holder.setOnClickListener(R.id.request_a_refund, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the return-record request from the order serial, order id, RecordType
                    // 1 and the user id read from SpUtils under UserID with 0 passed as the
                    // default; it is sent with int 3.
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("OrderSN", record.OrderSn);
                    param.put("OrderId", record.OrderId);
                    param.put("RecordType", 1);
                    param.put("UserId", SpUtils.get(activity, "UserID", 0));
                    presenter.addReturnRecord(JsonUtils.toJson(param), 3);
                }
            });
        } else if (record.OrderStatusId == 15) {
            holder.setVisible(R.id.request_a_refund, false);
            holder.setVisible(R.id.payment, true);
            holder.setVisible(R.id.cancel_order, true);
            holder.setText(R.id.payment, "提醒发货");
            holder.setOnClickListener(R.id.payment, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("OrderId", record.OrderId);
                    presenter.remindProductOrder(JsonUtils.toJson(param), 4);
                }
            });
            holder.setText(R.id.cancel_order, "申请退款");
            holder.setOnClickListener(R.id.cancel_order, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("OrderSN", record.OrderSn);
                    param.put("OrderId", record.OrderId);
                    param.put("RecordType", 1);
                    param.put("UserId", SpUtils.get(activity, "UserID", 0));
                    presenter.addReturnRecord(JsonUtils.toJson(param), 3);
                }
            });
        } else if (record.OrderStatusId == 16) {
            holder.setVisible(R.id.request_a_refund, false);
            holder.setVisible(R.id.payment, true);
            holder.setVisible(R.id.cancel_order, true);
            holder.setText(R.id.payment, "确认收货");
            holder.setOnClickListener(R.id.payment, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("OrderId", record.OrderId);
                    presenter.confirmProductOrder(JsonUtils.toJson(param), 5);
                }
            });
            holder.setText(R.id.cancel_order, "查看详情");
            holder.setOnClickListener(R.id.cancel_order, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, ProductOrderDetailsActivity.class)
                            .putExtra("OrderId", record.OrderId)
                            .putExtra("OrderStatusId", record.OrderStatusId));

                }
            });
        } else if (record.OrderStatusId == 17) {
            holder.setVisible(R.id.request_a_refund, true);
            holder.setVisible(R.id.payment, false);
            holder.setVisible(R.id.cancel_order, false);
            holder.setText(R.id.request_a_refund, "申请售后");
            holder.setOnClickListener(R.id.request_a_refund, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, AfterSaleActivity.class));
                }
            });
        } else if (record.OrderStatusId == 18) {
            holder.setVisible(R.id.request_a_refund, true);
            holder.setVisible(R.id.payment, false);
            holder.setVisible(R.id.cancel_order, false);
            holder.setText(R.id.request_a_refund, "删除订单");
            holder.setOnClickListener(R.id.request_a_refund, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HashMap<String, Object> param = new HashMap<>();
                    param.put("OrderId", record.OrderId);
                    presenter.deleteProductOrder(JsonUtils.toJson(param), 6);
                }
            });
        } else if (record.OrderStatusId == 19) {
            holder.setVisible(R.id.request_a_refund, true);
            holder.setVisible(R.id.payment, false);
            holder.setVisible(R.id.cancel_order, false);
            holder.setText(R.id.request_a_refund, "查看详情");
            holder.setOnClickListener(R.id.request_a_refund, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, ProductOrderDetailsActivity.class)
                            .putExtra("OrderId", record.OrderId)
                            .putExtra("OrderStatusId", record.OrderStatusId));
                }
            });
        } else if (record.OrderStatusId == 20) {
            holder.setVisible(R.id.request_a_refund, true);
            holder.setVisible(R.id.payment, false);
            holder.setVisible(R.id.cancel_order, false);
            holder.setText(R.id.request_a_refund, "删除订单");
            holder.setOnClickListener(R.id.request_a_refund, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("OrderId", record.OrderId);
                    presenter.deleteProductOrder(JsonUtils.toJson(param), 6);
                }
            });
        }

        // A new layout manager and a new OrderProductItemAdapter over record.Products are attached
        // on every bind, so the nested list shows the products of the record now bound even when
        // the row view is recycled.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new OrderProductItemAdapter(R.layout.product_order_list_item, record.Products, activity));
    }

}
