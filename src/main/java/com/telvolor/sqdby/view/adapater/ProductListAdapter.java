/*
 * Shows a paged product list: setRecords replaces the data on page 1 and appends on later pages,
 * and each bind loads the image with Glide, fills name, labels, unit, price and a struck-through
 * market price, and makes the row open ProductDetailsActivity. Holders are created and bound
 * through createHolder and bindHolder, which the RecyclerView overrides delegate to.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.ClickableAdapter;
import com.telvolor.sqdby.model.ProductShowCaseBean;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends ClickableAdapter {
    List<ProductShowCaseBean.DataBean.RecordsBean> records = new ArrayList<>();
    FragmentActivity activity;


    /**
     * The cast holds because createHolder is the only place holders are made.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((ProductHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ProductListAdapter(FragmentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    /**
     * Page 1 empties the current list and then adopts the caller's list object itself, so later
     * pages are appended into that caller-owned list; page 0 or a negative page changes nothing
     * and sends no notify.
     */
    public void setRecords(List<ProductShowCaseBean.DataBean.RecordsBean> records, int page) {
        if (page == 1) {
            this.records.clear();
            this.records = records;
            notifyDataSetChanged();
        } else if (page > 1) {
            this.records.addAll(records);
            notifyDataSetChanged();
        }
    }


    public ProductHolder createHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(mInflater.inflate(R.layout.productcategory_itme,
                parent, false));
    }


    public void bindHolder(ProductHolder holder, int position) {
        // Runs ClickableAdapter's own binding before the fields are filled.
        super.onBindViewHolder(holder, position);
        ProductShowCaseBean.DataBean.RecordsBean bean = records.get(position);

        Glide.with(context).load(bean.ProductIimages).into(holder.productImage);

        holder.descriptionView.setText(bean.ProductName);

        // Labels are joined with single spaces, e.g. [New, Hot] shows New Hot.
        holder.labelView.setText(TextUtils.join(" ", bean.Labels));
        holder.unit.setText(bean.SpecificationsName);
        holder.productPrice.setText(bean.ProductPrice);

        // The market price view is optional, so layouts without R.id.productPrice skip this block;
        // setFlags replaces the paint flags with strike-through plus anti-aliasing on every bind,
        // and a null or empty price shows as blank.
        if (holder.marketPriceView != null) {
            holder.marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String MarketPrice = bean.MarketPrice;
            holder.marketPriceView.setText(TextUtils.isEmpty(MarketPrice) ? "" : MarketPrice);

        }

        // Opens product details with the product id, and with TypeCode and ModuleType both set to
        // 1.
        holder.itemView.setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                    .putExtra("ProductID", bean.ProductId)
                    .putExtra("TypeCode", 1)
                    .putExtra("ModuleType", 1));
        });

    }


    @Override
    public int getItemCount() {
        return records.size();
    }

    class ProductHolder extends RecyclerView.ViewHolder {


        private RoundImageView productImage;
        private final TextView descriptionView;
        private final TextView labelView;
        private final TextView productPrice;
        private final TextView marketPriceView;
        private final TextView unit;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);

            productImage = itemView.findViewById(R.id.productCater_gory);
            descriptionView = itemView.findViewById(R.id.prodctDescription);
            labelView = itemView.findViewById(R.id.productLabel);
            productPrice = itemView.findViewById(R.id.product_price);
            // Note the ids: R.id.product_price is the selling price field and R.id.productPrice is
            // the market price field.
            marketPriceView = itemView.findViewById(R.id.productPrice);
            unit = itemView.findViewById(R.id.unit);
        }
    }
}
