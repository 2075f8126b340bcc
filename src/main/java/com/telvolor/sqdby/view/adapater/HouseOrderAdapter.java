/*
 * Renders house reservation orders and picks each row's buttons from the numeric OrderStatusId.
 * Status 24 shows two action buttons, each sending the order id as JSON to the presenter with code
 * 2 or 3, and the whole row opens HouseOrderDetailsActivity. Statuses 25, 26 and 28 hide those
 * actions and show a details button, and the row also opens details. Any other status hides all
 * three buttons and clears the row click.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.HouseOrderListBean;
import com.telvolor.sqdby.presenter.HouseOrderPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.activity.HouseOrderDetailsActivity;

import java.util.HashMap;
import java.util.List;

public class HouseOrderAdapter extends BaseRecyclerAdapter<HouseOrderListBean.DataBean.RecordsBean>  {

    private FragmentActivity activity;
    /**
     * Target of the two action requests; the adapter only passes it a JSON body and an integer
     * code and reads no result back.
     */
    private HouseOrderPresenter presenter;

    public HouseOrderAdapter(int resId, List<HouseOrderListBean.DataBean.RecordsBean> data, FragmentActivity activity,HouseOrderPresenter presenter) {
        super(resId, data);
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, final HouseOrderListBean.DataBean.RecordsBean bean, int position) {

        holder.setText(R.id.tvShop, bean.SellerName);
        holder.setText(R.id.order_status, bean.OrderStatusName);

        holder.setText(R.id.spc_tv_shop_name_msg,bean.HouseName);
        holder.setText(R.id.product_price,bean.HousePrice);
        holder.setText(R.id.unit,bean.SpecificationsName);
        holder.setImage(R.id.productCater_gory,bean.HouseImages);
        holder.setText(R.id.jr,bean.Reservationstime);
        // Rows are recycled, so every branch sets the visibility of all three buttons; an unset
        // one would keep the state of another order's row. Example: a view last bound to a status
        // 24 order, rebound to a status 25 order, gets shutdownorser and ship hidden and
        // see_details shown.
        if (bean.OrderStatusId == 24) {
            holder.setVisible(R.id.shutdownorser, true);
            holder.setVisible(R.id.ship, true);
            holder.setVisible(R.id.see_details, false);
            // In this status see_details is hidden, so the whole row is what opens the details
            // screen.
            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseOrderDetailsActivity.class)
                            .putExtra("OrderID",bean.OrderID)
                            .putExtra("OrderStatusId",bean.OrderStatusId));
                }
            });
            holder.setOnClickListener(R.id.shutdownorser, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The body is a one-entry map keyed OrderId holding this row's OrderID,
                    // serialized by JsonUtils; the key spelling differs from the OrderID extra
                    // used for the details screen.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderId", bean.OrderID);
                    // The 2 is passed to the presenter unchanged; this adapter gives it no meaning
                    // of its own.
                    presenter.rejectHouseOrder(JsonUtils.toJson(map),2);
                    // Nothing here alters the bean, so the redraw only shows a new state if the
                    // data list was changed elsewhere.
                    notifyDataSetChanged();
                }
            });
            holder.setOnClickListener(R.id.ship, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("OrderId", bean.OrderID);
                    // Same request shape as the reject action, sent through
                    // makeAppointmentHouseOrder with code 3.
                    presenter.makeAppointmentHouseOrder(JsonUtils.toJson(map),3);
                    notifyDataSetChanged();
                }
            });
        }else if (bean.OrderStatusId == 25){
            holder.setVisible(R.id.shutdownorser, false);
            holder.setVisible(R.id.ship, false);
            holder.setVisible(R.id.see_details, true).setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseOrderDetailsActivity.class)
                            .putExtra("OrderID",bean.OrderID)
                            .putExtra("OrderStatusId",bean.OrderStatusId));
                }
            });
            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseOrderDetailsActivity.class)
                            .putExtra("OrderID",bean.OrderID)
                            .putExtra("OrderStatusId",bean.OrderStatusId));
                }
            });
        }else if (bean.OrderStatusId == 26){
            holder.setVisible(R.id.shutdownorser, false);
            holder.setVisible(R.id.ship, false);
            holder.setVisible(R.id.see_details, true).setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseOrderDetailsActivity.class)
                            .putExtra("OrderID",bean.OrderID)
                            .putExtra("OrderStatusId",bean.OrderStatusId));
                }
            });
            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseOrderDetailsActivity.class)
                            .putExtra("OrderID",bean.OrderID)
                            .putExtra("OrderStatusId",bean.OrderStatusId));
                }
            });
        } else if (bean.OrderStatusId == 28){
            holder.setVisible(R.id.shutdownorser, false);
            holder.setVisible(R.id.ship, false);
            holder.setVisible(R.id.see_details, true).setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseOrderDetailsActivity.class)
                            .putExtra("OrderID",bean.OrderID)
                            .putExtra("OrderStatusId",bean.OrderStatusId));
                }
            });
            holder.setOnClickListener(R.id.rl, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, HouseOrderDetailsActivity.class)
                            .putExtra("OrderID",bean.OrderID)
                            .putExtra("OrderStatusId",bean.OrderStatusId));
                }
            });
        } else {
            holder.setVisible(R.id.shutdownorser, false);
            holder.setVisible(R.id.ship, false);
            holder.setVisible(R.id.see_details, false);
            // Passing null drops a row listener a recycled view may still carry from an earlier
            // status, so tapping the row does nothing here.
            holder.setOnClickListener(R.id.rl, null);
        }
    }
}
