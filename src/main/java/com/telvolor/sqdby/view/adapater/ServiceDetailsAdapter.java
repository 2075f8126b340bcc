/*
 * Fills the recommended-services list on a ProductDetailsActivity screen with a spec, a price, a
 * struck-through market price, labels, an image and a name. A tap opens a new
 * ProductDetailsActivity for that ServiceId, passing on the typeCode given to the constructor. It
 * then finishes the current screen, so the new one replaces it instead of stacking on top.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.text.TextUtils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.ServiceDetailsBean;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.List;

public class ServiceDetailsAdapter extends BaseRecyclerAdapter<ServiceDetailsBean.DataBean.TJServiceListBean.RecordsBean> {

    ProductDetailsActivity activity;
    /**
     * The creating screen supplies this value and it is sent unchanged as "TypeCode" with every
     * row's tap, so all rows share one type.
     */
    int typeCode;
    public ServiceDetailsAdapter(int layoutId, List<ServiceDetailsBean.DataBean.TJServiceListBean.RecordsBean> datas, ProductDetailsActivity activity,int typeCode) {
        super(layoutId, datas);
        this.activity=activity;
        this.typeCode=typeCode;
    }
    @Override
    protected void convert(BaseViewHolder helper, final ServiceDetailsBean.DataBean.TJServiceListBean.RecordsBean record, int position) {
        helper.setText(R.id.unit,record.SpecificationsName);
        helper.setText(R.id.product_price,record.ServicePrice);
        helper.setStrikeText(R.id.productPrice,record.MarketPrice);
        // Labels are joined with single spaces, so ["A","B"] shows as "A B".
        helper.setText(R.id.productLabel, TextUtils.join(" ", record.Labels));
        helper.setImage(R.id.productCater_gory,record.ServiceIimages);
        helper.setText(R.id.prodctDescription,record.ServiceName);
        helper.itemView.setOnClickListener(view -> {
            activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                    .putExtra("ProductID",record.ServiceId).putExtra("TypeCode",typeCode));
                    // The old screen closes only after the new one is started, so tapping through
                    // recommendations does not pile up details screens.
                    activity.finish();
        });
    }
}
