/*
 * Lists the products inside one order row of OrderListAdapter, filling thumbnail, name, price, buy
 * count (shown as x plus the count) and specification from each product record. The activity
 * handed in by OrderListAdapter is used only to launch the details screen when a product row is
 * tapped.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.ProductOrderListBean;
import com.telvolor.sqdby.view.activity.ProductOrderDetailsActivity;

import java.util.List;

/**
 * 订单商品适配器
 */
class OrderProductItemAdapter extends BaseRecyclerAdapter<ProductOrderListBean.DataBean.RecordsBean.ProductsBean> {
    FragmentActivity activity;

    OrderProductItemAdapter(int layoutId, List<ProductOrderListBean.DataBean.RecordsBean.ProductsBean> mDatas,
                            FragmentActivity activity) {
        super(layoutId, mDatas);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder holder, ProductOrderListBean.DataBean.RecordsBean.ProductsBean products, int position) {

        holder.setImage(R.id.productCater_gory, products.ThumbnailsUrl);

        holder.setText(R.id.spc_tv_shop_name_msg, products.ProductName);
        holder.setText(R.id.product_price, products.ProductPrice);
        holder.setText(R.id.num, "x" + products.BuyCount);
        holder.setText(R.id.unit, products.SpecificationsName);

        // The product's own OrderId is the only extra passed, so the details screen gets no
        // OrderStatusId from this path, unlike the details buttons in OrderListAdapter.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ProductOrderDetailsActivity.class)
                        .putExtra("OrderId", products.OrderId));
            }
        });

    }
}
