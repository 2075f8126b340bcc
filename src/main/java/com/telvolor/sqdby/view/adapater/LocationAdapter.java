/*
 * Shows each location result's title and content in a row and logs both. Tapping a row packs that
 * row's coordinates and title into one intent. The intent is set as the host activity's result,
 * then used to start NewAddressActivity, and then the host activity finishes.
 */
package com.telvolor.sqdby.view.adapater;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.LocationBean;
import com.telvolor.sqdby.view.activity.NewAddressActivity;
import com.telvolor.sqdby.view.fragment.HomeFragment;

import java.util.ArrayList;

public class LocationAdapter extends BaseRecyclerAdapter<LocationBean> {
    private FragmentActivity activity;

    private HomeFragment homeFragment = new HomeFragment();
    private final Bundle bundle = new Bundle();

    public LocationAdapter(int layoutResId, ArrayList<LocationBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
         homeFragment = new HomeFragment();
    }


    @Override
    protected void convert(BaseViewHolder helper, final LocationBean item, int position) {
        helper.setText(R.id.showPoiText, item.title);

        helper.setText(R.id.locationText, item.content);
        Log.i("showPoiText---", item.title + "----" + item.content);

        // The listener captures this row's item, so a recycled holder gets a fresh listener with
        // the new item on every bind.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("Lat", item.lat);
                intent.putExtra("Lnt", item.lon);
                intent.putExtra("Title", item.title);
                intent.setClass(activity, NewAddressActivity.class);
                // The result is set before finish, so a caller that started the host for a result
                // receives these extras; the same intent then also opens NewAddressActivity.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }
}
