/*
 * Lists recommended rental houses on a house details page and, on a tap, opens
 * HouseDetailsActivity for the chosen house and finishes the current page. Each row shows image,
 * name, price, unit and joined labels.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.RentalHouseBean;
import com.telvolor.sqdby.view.activity.HouseDetailsActivity;

import java.util.List;

public class RentalHouseAdapter extends BaseRecyclerAdapter<RentalHouseBean.DataBean.TJHousesBean.RecordsBean> {
    private HouseDetailsActivity activity;

    public RentalHouseAdapter(int resId, List<RentalHouseBean.DataBean.TJHousesBean.RecordsBean> data, HouseDetailsActivity activity) {
        super(resId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RentalHouseBean.DataBean.TJHousesBean.RecordsBean bean, int position) {

        holder.setImage(R.id.productCater_gory, bean.HouseImages);

        holder.setText(R.id.prodctDescription, bean.HouseName);
        holder.setText(R.id.product_price, bean.Price);
        holder.setText(R.id.unit, bean.SpecificationsName);

        // The yj view is hidden on every row of this list.
        holder.setVisible(R.id.yj,false);
        // All labels are shown, space-separated. Labels must be non-null.
        holder.setText(R.id.productLabel, TextUtils.join(" ", bean.Labels));

        // The listener captures this bean, so a tap opens the house the view was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, HouseDetailsActivity.class)
                        .putExtra("ProductID", bean.HouseID));
                // Finishing replaces this details page instead of stacking a new one per tap.
                activity.finish();
            }
        });

    }

}
