/*
 * Binds seller-side second-hand orders into rows that show the seller, status, product details,
 * total and shipping fee. It then sets which action buttons show and where they lead, based on
 * OrderStatusId. Each bind first resets the ship, shutdownorser and see_details buttons and clears
 * all four click listeners, then a status branch turns on what that status needs. Statuses 12 and
 * 15 keep both action buttons, 16 to 18 swap them for a single see_details button, and any other
 * status keeps the reset buttons with no listeners. Every target receives OrderId, and the details
 * screen also receives OrderStatusId.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.AllOrderListBean;
import com.telvolor.sqdby.view.activity.CloseCause;
import com.telvolor.sqdby.view.activity.SecondHandDeliveryActivity;
import com.telvolor.sqdby.view.activity.SecondHandOrderDetailsActivity;

import java.util.List;

public class SecondHandOrderAdapter extends BaseRecyclerAdapter<AllOrderListBean.DataBean.RecordsBean> {
    /**
     * Serves as the context for every Intent and starts every screen opened from a row.
     */
    private FragmentActivity activity ;
    public SecondHandOrderAdapter(int layoutId, List<AllOrderListBean.DataBean.RecordsBean> datas, FragmentActivity activity) {
        super(layoutId, datas);
        this.activity = activity ;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllOrderListBean.DataBean.RecordsBean record, int position) {
        helper.setText(R.id.tvShop,"卖家："+record.SellerName);
        helper.setText(R.id.order_status,record.OrderStatusName);
        // Each pass writes to the same views, so an order with several products ends up showing
        // its last product, including that product's BuyCount in the total-count text rather than
        // a sum. With an empty Products list the loop does nothing, and these views keep whatever
        // the layout or a previous bind left in them.
        for (int j = 0; j < record.Products.size(); j++) {
            helper.setText(R.id.spc_tv_shop_name_msg,record.Products.get(j).ProductName) ;
            helper.setText(R.id.product_price,record.Products.get(j).ProductPrice);
            helper.setText(R.id.unit,record.Products.get(j).SpecificationsName);
            helper.setText(R.id.allBuyCont,"共"+record.Products.get(j).BuyCount+"件商品");
            helper.setText(R.id.num,"x"+record.Products.get(j).BuyCount);
            helper.setImage(R.id.productCater_gory,record.Products.get(j).ThumbnailsUrl);
        }
        // The total gets a "¥:" prefix and the fee is shown in brackets, so OrderAmount 99.5 and
        // ShipFee 10 give "¥:99.5" and "(含运费¥10)".
        helper.setText(R.id.jr,"¥:"+record.OrderAmount);
        helper.setText(R.id.yf,"(含运费¥"+record.ShipFee+")");
        // A reused row starts again from the layout's buttons, texts and no listeners.
        helper.setVisible(R.id.ship,true);
        helper.setVisible(R.id.shutdownorser,true);
        helper.setVisible(R.id.see_details,false);
        helper.setText(R.id.ship,"查看详情");
        helper.setText(R.id.shutdownorser,"关闭订单");
        // Passing null drops a listener that a recycled row may still carry from an order with
        // another status, so a tap cannot open the wrong order's screen.
        helper.setOnClickListener(R.id.ship, null);
        helper.setOnClickListener(R.id.shutdownorser, null);
        helper.setOnClickListener(R.id.see_details, null);
        helper.setOnClickListener(R.id.rl, null);
        // Status 12 keeps the reset labels. Ship acts as the details button and shutdownorser
        // opens CloseCause for this order.
        if (record.OrderStatusId==12){
            helper.setVisible(R.id.ship,true);
            helper.setVisible(R.id.shutdownorser,true);
            helper.setVisible(R.id.see_details,false);
            // This listener and the rl listener below open the same details screen with OrderId
            // and OrderStatusId.
            helper.setOnClickListener(R.id.ship, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SecondHandOrderDetailsActivity.class).putExtra("OrderId",record.OrderId).putExtra("OrderStatusId",record.OrderStatusId));
                }
            });
            helper.setOnClickListener(R.id.shutdownorser, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CloseCause receives only OrderId, not the status.
                    activity.startActivity(new Intent(activity, CloseCause.class).putExtra("OrderId",record.OrderId));
                }
            });
            helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SecondHandOrderDetailsActivity.class).putExtra("OrderId",record.OrderId).putExtra("OrderStatusId",record.OrderStatusId));
                }
            });
        }else if(record.OrderStatusId==15){
            // For status 15, ship is relabelled to the delivery action and opens
            // SecondHandDeliveryActivity with OrderId.
            helper.setText(R.id.ship,"发货").setOnClickListener(R.id.ship, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SecondHandDeliveryActivity.class).putExtra("OrderId",record.OrderId));
                }
            });
            // The second button takes the details label here, so for status 15 the details action
            // moves from ship to shutdownorser and no close action is offered.
            helper.setText(R.id.shutdownorser,"查看详情").setOnClickListener(R.id.shutdownorser, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity,SecondHandOrderDetailsActivity.class).putExtra("OrderId",record.OrderId).putExtra("OrderStatusId",record.OrderStatusId));
                }
            });
            // For every handled status, a tap on rl opens the details screen.
            helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SecondHandOrderDetailsActivity.class).putExtra("OrderId",record.OrderId).putExtra("OrderStatusId",record.OrderStatusId));
                }
            });
        }else if(record.OrderStatusId==16){
            // Statuses 16, 17 and 18 run identical code. Both action buttons hide, and
            // see_details, which the reset hid, becomes the only button. It opens the same details
            // screen as a tap on rl.
            helper.setVisible(R.id.ship,false);
            helper.setVisible(R.id.shutdownorser,false);
            helper.setVisible(R.id.see_details,true);
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SecondHandOrderDetailsActivity.class).putExtra("OrderId",record.OrderId).putExtra("OrderStatusId",record.OrderStatusId));
                }
            });
            helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SecondHandOrderDetailsActivity.class).putExtra("OrderId",record.OrderId).putExtra("OrderStatusId",record.OrderStatusId));
                }
            });
        }else if(record.OrderStatusId==17){
            helper.setVisible(R.id.ship,false);
            helper.setVisible(R.id.shutdownorser,false);
            helper.setVisible(R.id.see_details,true);
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SecondHandOrderDetailsActivity.class).putExtra("OrderId",record.OrderId).putExtra("OrderStatusId",record.OrderStatusId));
                }
            });
            helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SecondHandOrderDetailsActivity.class).putExtra("OrderId",record.OrderId).putExtra("OrderStatusId",record.OrderStatusId));
                }
            });
        }else if(record.OrderStatusId==18){
            helper.setVisible(R.id.ship,false);
            helper.setVisible(R.id.shutdownorser,false);
            helper.setVisible(R.id.see_details,true);
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SecondHandOrderDetailsActivity.class).putExtra("OrderId",record.OrderId).putExtra("OrderStatusId",record.OrderStatusId));
                }
            });
            helper.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, SecondHandOrderDetailsActivity.class).putExtra("OrderId",record.OrderId).putExtra("OrderStatusId",record.OrderStatusId));
                }
            });
        }
    }
}
