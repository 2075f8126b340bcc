/*
 * Binds house search results into rows that show name, image, labels, price and unit, and opens
 * HouseDetailsActivity for the tapped house.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.HouseSearchBean;
import com.telvolor.sqdby.view.activity.HouseDetailsActivity;

import java.util.List;

/**
 * 房产搜索的
 */
public class HouseSearchAdapter extends BaseRecyclerAdapter<HouseSearchBean.DataBean.RecordsBean> {
    protected FragmentActivity activity;

    public HouseSearchAdapter(int layoutResId, List<HouseSearchBean.DataBean.RecordsBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseSearchBean.DataBean.RecordsBean item, int position) {
        helper.setText(R.id.productDescription, item.HouseName);
        helper.setImage(R.id.productCater_gory, item.HouseImages);
        // Labels are joined with single spaces into one text, so ["A", "B"] becomes "A B" and an
        // empty list gives an empty text.
        helper.setText(R.id.productLabel, TextUtils.join(" ", item.Labels));
        helper.setText(R.id.product_price, item.Price);
        helper.setText(R.id.unit, item.SpecificationsName);
        // The tap passes HouseID under the key ProductID along with TypeCode 3;
        // RentalHouseAdapter2 opens the same screen without a TypeCode.
        helper.itemView.setOnClickListener(view -> activity.startActivity(new Intent(activity, HouseDetailsActivity.class).putExtra("ProductID", item.HouseID).putExtra("TypeCode", 3)));

    }
}
