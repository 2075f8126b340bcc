/*
 * Shows recommended products on a product details page and, when a row is tapped, opens a new
 * ProductDetailsActivity for that product and finishes the current one. The typeCode and
 * moduleType given at construction pass along unchanged, so every recommendation opens with the
 * same type and module as the page that listed it.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.text.TextUtils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.ProductDetailsBean;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.List;

public class ProductDetailsAdapter extends BaseRecyclerAdapter<ProductDetailsBean.DataBean.TJProductListBean.RecordsBean> {
    protected ProductDetailsActivity activity;
    /**
     * Set once by the constructor and reused as the TypeCode and ModuleType extras for every row.
     */
    int typeCode, moduleType;
    public ProductDetailsAdapter(int resId, List<ProductDetailsBean.DataBean.TJProductListBean.RecordsBean> data,ProductDetailsActivity activity,int typeCode, int moduleType) {
        super(resId, data);
        this.activity=activity;
        this.typeCode = typeCode;
        this.moduleType = moduleType;

    }

    @Override
    protected void convert(final BaseViewHolder holder, final ProductDetailsBean.DataBean.TJProductListBean.RecordsBean bean, int position) {

        holder.setText(R.id.unit, bean.SpecificationsName);
        holder.setText(R.id.product_price, bean.ProductPrice);
        // The market price is drawn struck through beside the selling price.
        holder.setStrikeText(R.id.productPrice, bean.MarketPrice);

        // All labels are shown, space-separated. Labels must not be null.
        holder.setText(R.id.productLabel, TextUtils.join(" ", bean.Labels));

        holder.setImage(R.id.productCater_gory, bean.ProductIimages);
        holder.setText(R.id.prodctDescription, bean.ProductName);

        // The lambda captures this bean, so a tap always opens the product the view was last bound
        // to.
        holder.itemView.setOnClickListener(view -> {
            activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                    .putExtra("ProductID", bean.ProductId)
                    .putExtra("TypeCode", typeCode)
                    .putExtra("ModuleType", moduleType));
            // Finishing after the start replaces the current details page instead of stacking one
            // page per tapped recommendation.
            activity.finish();
        });

    }
}
