/*
 * Shows a capped list of nearby places for picking a location: the row count and row layout are
 * decided from poiItems, while titles and coordinates are read from locationList at the same
 * position, so both lists are expected to line up index for index. Tapping an address saves its
 * name and coordinates through SpUtils and opens MainActivity, while the extra last row opens
 * LocationActivity instead.
 */
package com.telvolor.sqdby.view.adapater;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.model.LocationBean;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.activity.LocationActivity;
import com.telvolor.sqdby.view.activity.MainActivity;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.ArrayList;
import java.util.Objects;

public class LocationAddressAdapter extends RecyclerView.Adapter implements ResultListener<Object> {
    protected ArrayList<LocationBean> locationList;
    private FragmentActivity activity;
    private ArrayList<PoiItem> poiItems;
    protected final Bundle bundle;

    public LocationAddressAdapter(FragmentActivity activity, ArrayList<LocationBean> locationList,
                                  ArrayList<PoiItem> poiItems) {
        this.locationList = locationList;
        this.activity = activity;
        this.poiItems = poiItems;
        bundle = new Bundle();
    }

    /**
     * With more than one POI, position 6 gets view type 1, the more row. Example: 10 POIs give 7
     * rows, rows 0 to 5 are addresses and row 6 is the more row; with 3 POIs position 6 never
     * exists, so every row is an address.
     */
    @Override
    public int getItemViewType(int position) {
        // the seventh row becomes the "more addresses" entry
        if (poiItems.size() > 1 && position == 6) {
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View convertView = LayoutInflater.from(activity).inflate(R.layout.lc_itme, parent, false);
            return new AddressHolder(convertView);
        } else {
            View convertView = LayoutInflater.from(activity).inflate(R.layout.moreaddresses, parent, false);
            return new MoreAddressHolder(convertView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, @SuppressLint("RecyclerView") int position) {
        // The holder class follows getItemViewType, so an AddressHolder here means view type 0 and
        // a MoreAddressHolder means view type 1.
        if (holder1 instanceof AddressHolder) {
            AddressHolder holder = (AddressHolder) holder1;
            String title = locationList.get(position).title;
            holder.titleView.setText(title);
            holder.itemView.setOnClickListener(v -> {
                // The saved name comes from poiItems but latitude and longitude come from
                // locationList, both at the clicked position; the coordinates are turned into
                // strings by concatenation before being stored.
                SpUtils.put(Objects.requireNonNull(activity), "addressname", poiItems.get(position).getTitle());
                SpUtils.put(Objects.requireNonNull(activity), "gpsLat", locationList.get(position).lat + "");
                SpUtils.put(Objects.requireNonNull(activity), "gpsLng", locationList.get(position).lon + "");
                ToastUtils.startActivity(activity, MainActivity.class);
            });
        } else {
            MoreAddressHolder holder = (MoreAddressHolder) holder1;
            holder.moreAddressLayout.setOnClickListener(v -> {
                ToastUtils.startActivity(activity, LocationActivity.class);
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the list at 7 rows and returns 0 when poiItems is null, which also keeps
        // getItemViewType from being reached with a null list.
        if (poiItems != null && poiItems.size() > 7) {
            return 7;
        } else {
            return poiItems == null ? 0 : poiItems.size();

        }
    }

    @Override
    public void onResult(Object data, int position) {

    }

    class AddressHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        AddressHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.ic_text);
        }
    }

    class MoreAddressHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout moreAddressLayout;

        MoreAddressHolder(View itemView) {
            super(itemView);
            moreAddressLayout = itemView.findViewById(R.id.moreaddressclick);
        }
    }
}
