/*
 * Binds each product of an order-details response into one row, showing its thumbnail, name, price
 * and specification as given and its buy count prefixed by x, so a count of 2 reads x2; the rows
 * have no click handling.
 */
package com.telvolor.sqdby.view.adapater;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.ProductOrderDetailsBean;

import java.util.List;

public class OrderProductAdapter extends BaseRecyclerAdapter<ProductOrderDetailsBean.DataBean.ProductsBean> {


    public OrderProductAdapter(int layoutId, List<ProductOrderDetailsBean.DataBean.ProductsBean> mDatas) {
        super(layoutId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductOrderDetailsBean.DataBean.ProductsBean data, int position) {
        holder.setImage(R.id.productCater_gory, data.ThumbnailsUrl);
        holder.setText(R.id.spc_tv_shop_name_msg, data.ProductName);
        holder.setText(R.id.product_price, data.ProductPrice);
        holder.setText(R.id.unit, data.SpecificationsName);
        holder.setText(R.id.num, "x" + data.BuyCount);
    }
}
