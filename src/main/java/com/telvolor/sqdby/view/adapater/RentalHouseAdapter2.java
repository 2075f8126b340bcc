/*
 * Binds rental house rows with name, image, space-joined labels, price and unit, and on tap picks
 * the detail screen by ModelType. ModelType 1 opens HouseDetailsActivity and 2 opens
 * SecondHandHouseDetailsActivity, both with HouseID under the key ProductID; any other value makes
 * the tap do nothing.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.RantalBean;
import com.telvolor.sqdby.view.activity.HouseDetailsActivity;
import com.telvolor.sqdby.view.activity.SecondHandHouseDetailsActivity;

import java.util.List;

public class RentalHouseAdapter2 extends BaseRecyclerAdapter<RantalBean.DataBean.RecordsBean> {
    private FragmentActivity activity;

    public RentalHouseAdapter2(int layoutResId, List<RantalBean.DataBean.RecordsBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RantalBean.DataBean.RecordsBean item, int position) {
        helper.setText(R.id.productDescription, item.HouseName);
        helper.setImage(R.id.productCater_gory, item.HouseImages);
        // Labels become one space-separated text, so ["A", "B"] shows "A B".
        helper.setText(R.id.productLabel, TextUtils.join(" ", item.Labels));
        helper.setText(R.id.product_price, item.Price);
        helper.setText(R.id.unit, item.SpecificationsName);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike HouseSearchAdapter, no TypeCode extra is sent, so the detail screen
                // receives only the house id.
                if (item.ModelType == 1) {
                    activity.startActivity(new Intent(activity, HouseDetailsActivity.class).putExtra("ProductID", item.HouseID));
                } else if (item.ModelType == 2) {
                    activity.startActivity(new Intent(activity, SecondHandHouseDetailsActivity.class).putExtra("ProductID", item.HouseID));
                }


            }
        });
    }
}
