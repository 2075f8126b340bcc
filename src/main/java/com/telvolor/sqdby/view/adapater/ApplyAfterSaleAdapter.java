/*
 * Binds each after-sale order line into a recycler row and, when the row's action label is tapped,
 * opens ProductReturnApplicationActivity. That screen receives the line's order id, order number,
 * product id, name, image and count as intent extras. The base adapter calls convert for each
 * bound row, and the activity given at construction serves as the Intent context and as the
 * starter of the next screen.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.ApplyForAfterSaleBean;
import com.telvolor.sqdby.view.activity.ProductReturnApplicationActivity;

import java.util.List;

public class ApplyAfterSaleAdapter extends BaseRecyclerAdapter<ApplyForAfterSaleBean.DataBean> {
    /**
     * Used both as the Intent's context and to start the return screen, and held for the adapter's
     * lifetime.
     */
    FragmentActivity activity;
    public ApplyAfterSaleAdapter(int resId, List<ApplyForAfterSaleBean.DataBean> data, FragmentActivity activity) {
        super(resId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ApplyForAfterSaleBean.DataBean bean, int position) {

        // The order number fills the ModuleName slot and tvShop gets a fixed label, so this layout
        // shows the order number under a static caption instead of a shop name.
        holder.setText(R.id.ModuleName, bean.OrderSn);
        holder.setText(R.id.tvShop, "订单编号");

        holder.setImage(R.id.productCater_gory,bean.ThumbnailsUrl);
        holder.setText(R.id.spc_tv_shop_name_msg,bean.ProductName);
        // The x prefix is for display only; the raw BuyCount is what goes into the Count extra.
        holder.setText(R.id.num,"x"+String.valueOf(bean.BuyCount));
        // The listener captures this bean, so each row's button sends the extras of the item it
        // was last bound to.
        holder.setText(R.id.see_details,"申请退货").setOnClickListener(R.id.see_details, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ProductReturnApplicationActivity.class)
                        .putExtra("OrderId",bean.OrderId)
                        .putExtra("OrderSn",bean.OrderSn)
                        .putExtra("ProductId",bean.ProductId)
                        .putExtra("Name",bean.ProductName)
                        .putExtra("Img",bean.ThumbnailsUrl)
                        .putExtra("Count",bean.BuyCount));
            }
        });

    }
}
