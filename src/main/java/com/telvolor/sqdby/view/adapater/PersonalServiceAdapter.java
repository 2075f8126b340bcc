/*
 * Binds service records into rows that show image, name, labels, specification, selling price and
 * market price, and opens ProductDetailsActivity for the tapped service.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.PersonalBean;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.List;

public class PersonalServiceAdapter extends BaseRecyclerAdapter<PersonalBean.DataBean.RecordsBean> {

    private FragmentActivity activity;

    /**
     * The activity is kept only to start the details screen from row clicks.
     */
    public PersonalServiceAdapter(int layoutResId, List<PersonalBean.DataBean.RecordsBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, final PersonalBean.DataBean.RecordsBean item, int position) {
        helper.setImage(R.id.productCater_gory, item.ServiceIimages);
        // ServiceName fills the description view; the row has no separate title binding.
        helper.setText(R.id.prodctDescription, item.ServiceName);
        // All labels are shown, space-separated. Labels must not be null.
        helper.setText(R.id.productLabel, TextUtils.join(" ", item.Labels));
        helper.setText(R.id.unit, item.SpecificationsName);
        helper.setText(R.id.product_price, item.ServicePrice);
        // MarketPrice goes through setStrikeText while ServicePrice uses plain setText, so the two
        // prices are drawn differently side by side.
        helper.setStrikeText(R.id.productPrice, item.MarketPrice);

        // The service id goes under the "ProductID" key, with TypeCode 2 (a service) and
        // ModuleType 1.
        helper.itemView.setOnClickListener(view -> activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("ProductID", item.ServiceId).putExtra("TypeCode",2).putExtra("ModuleType", 1)));

    }
}
