/*
 * Binds service search results to product cards showing the image, name, labels, unit, current
 * price and a struck-through market price. Tapping a card opens ProductDetailsActivity for that
 * service with TypeCode 2.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.ServiceSearchBean;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.List;

public class ServiceSearchAdapter extends BaseRecyclerAdapter<ServiceSearchBean.DataBean.RecordsBean> {

    protected FragmentActivity activity;

    public ServiceSearchAdapter(int layoutResId, List<ServiceSearchBean.DataBean.RecordsBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceSearchBean.DataBean.RecordsBean bean, int position) {
        holder.setImage(R.id.productCater_gory, bean.ServiceIimages);
        holder.setText(R.id.prodctDescription, bean.ServiceName);
        // All labels are shown, space-separated. Labels must not be null.
        holder.setText(R.id.productLabel, TextUtils.join(" ", bean.Labels));

        holder.setText(R.id.unit, bean.SpecificationsName);
        holder.setText(R.id.product_price, bean.ServicePrice);
        // MarketPrice goes through setStrikeText, so it shows crossed out next to ServicePrice.
        holder.setStrikeText(R.id.productPrice, bean.MarketPrice);
        // Unlike the order list's buy-again button, no ModuleType extra is passed here.
        holder.itemView.setOnClickListener(v -> {
            activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                    .putExtra("ProductID", bean.ServiceId)
                    .putExtra("TypeCode", 2));
        });
    }
}
