/*
 * Binds service showcase records into the same card views that SecondShowCaseAdapter fills for
 * products: an image, the service name, space-joined labels, a spec, the service price and a
 * struck-through market price. It differs only in reading service fields and in what a tap sends
 * to ProductDetailsActivity, so one details screen serves both lists.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.ServiceShowCaseBean;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.List;

public class SecondShowCaseAdapter2 extends BaseRecyclerAdapter<ServiceShowCaseBean.DataBean.RecordsBean> {

    private FragmentActivity activity;
    public SecondShowCaseAdapter2(int layoutId, List<ServiceShowCaseBean.DataBean.RecordsBean> datas, FragmentActivity activity) {
        super(layoutId, datas);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServiceShowCaseBean.DataBean.RecordsBean record, int position) {
        helper.setImage(R.id.productCater_gory, record.ServiceIimages);
        helper.setText(R.id.prodctDescription, record.ServiceName);
        // For example, Labels of ["A","B","C"] display as "A B C", and an empty list leaves the
        // text empty.
        helper.setText(R.id.productLabel, TextUtils.join(" ", record.Labels));
        helper.setText(R.id.unit, record.SpecificationsName);
        // ServicePrice goes to product_price, the same view that products use for their selling
        // price.
        helper.setText(R.id.product_price, record.ServicePrice);
        // MarketPrice fills productPrice, whose id differs from product_price only by case and
        // underscore.
        helper.setStrikeText(R.id.productPrice, record.MarketPrice);
        // The service opens by ServiceId under "ProductID", with TypeCode 2 (a service) and
        // ModuleType 1.
        helper.itemView.setOnClickListener(view-> activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                .putExtra("ProductID",record.ServiceId).putExtra("TypeCode",2).putExtra("ModuleType",1)));
    }
}
