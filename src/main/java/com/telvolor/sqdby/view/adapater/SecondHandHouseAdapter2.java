/*
 * Fills recommended second-hand house rows with an image, a name, a price, a spec and space-joined
 * labels, hides the yj view, and wires the row click. It is built for
 * SecondHandHouseDetailsActivity. A click opens another instance of that same screen for the
 * tapped HouseID and then finishes the current one.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.SecondhandBean;
import com.telvolor.sqdby.view.activity.SecondHandHouseDetailsActivity;

import java.util.List;

public class SecondHandHouseAdapter2 extends BaseRecyclerAdapter<SecondhandBean.DataBean.TJHousesBean.RecordsBean> {
    SecondHandHouseDetailsActivity activity;

    public SecondHandHouseAdapter2(int layoutId, List<SecondhandBean.DataBean.TJHousesBean.RecordsBean> datas, SecondHandHouseDetailsActivity activity) {
        super(layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SecondhandBean.DataBean.TJHousesBean.RecordsBean record, int position) {
        helper.setImage(R.id.productCater_gory, record.HouseImages);
        helper.setText(R.id.prodctDescription, record.HouseName);
        helper.setText(R.id.product_price, record.Price);
        helper.setText(R.id.unit, record.SpecificationsName);
        // This is hidden on every bind, so no row ever shows it.
        helper.setVisible(R.id.yj, false);
        // Labels are joined with single spaces, so ["A","B"] becomes "A B" and an empty list gives
        // empty text.
        helper.setText(R.id.productLabel, TextUtils.join(" ", record.Labels));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, SecondHandHouseDetailsActivity.class).putExtra("ProductID", record.HouseID));
                // Finishing the current details screen makes the new one replace it, rather than
                // stacking one more screen for each tap.
                activity.finish();
            }
        });
    }

}
