/*
 * Binds product search results into recycler rows showing image, name, joined labels, unit,
 * selling price and struck market price, and opens ProductDetailsActivity for a tapped product.
 * Unlike the details-page list, the search screen stays open. TypeCode is always 1, and the module
 * comes from each result's own PublishModule.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.ProductSearchBean;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.List;

public class ProductSearchAdapter extends BaseRecyclerAdapter<ProductSearchBean.DataBean.RecordsBean> {
    protected FragmentActivity activity;
    public ProductSearchAdapter(int resId, List<ProductSearchBean.DataBean.RecordsBean> data,FragmentActivity activity) {
        super(resId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProductSearchBean.DataBean.RecordsBean bean, int position) {
        holder.setImage(R.id.productCater_gory, bean.ProductIimages);

        holder.setText(R.id.prodctDescription, bean.ProductName);
        // All labels are shown, space-separated. Labels must not be null.
        holder.setText(R.id.productLabel, TextUtils.join(" ", bean.Labels));

        holder.setText(R.id.unit, bean.SpecificationsName);
        holder.setText(R.id.product_price, bean.ProductPrice);
        // setStrikeText draws the market price crossed out next to the selling price.
        holder.setStrikeText(R.id.productPrice, bean.MarketPrice);

        // The lambda captures this bean, so the click refers to the item this view was last bound
        // to.
        holder.itemView.setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                    .putExtra("ProductID", bean.ProductId)
                    .putExtra("TypeCode", 1)
                    .putExtra("ModuleType", bean.PublishModule));
        });

    }

}
