/*
 * List adapter for AMap POI search results. It inflates view_holder_result rows, caches their two
 * text views in a holder kept as the view tag, and binds a title plus a subtitle built from city,
 * district and snippet. The list starts empty and setData swaps it by reference without a refresh,
 * so the caller must notify the list itself. The stored selected position is kept for the caller
 * and is not used when drawing rows.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.telvolor.sqdby.R;

import java.util.ArrayList;
import java.util.List;

public class PoiResultAdapter extends BaseAdapter {
    private Context context;
    private List<PoiItem> poiItems;
    /**
     * Starts at -1, no row. Changing it does not refresh the list; the caller has to.
     */
    private int selectedPosition = -1;

    public PoiResultAdapter(Context context) {
        this.context = context;
        poiItems = new ArrayList<>();
    }

    public void setData(List<PoiItem> data) {
        // Keeps the given list itself rather than a copy; a null list would make getCount throw on
        // the next layout pass.
        poiItems = data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return poiItems.size();
    }

    @Override
    public Object getItem(int position) {
        return poiItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder viewHolder;
        // A recycled row already carries its holder in the tag, so inflation and findViewById only
        // run for new rows.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list adds the returned view itself.
            convertView = inflater.inflate(R.layout.view_holder_result, parent, false);
            viewHolder = new PoiViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PoiViewHolder) convertView.getTag();
        }
        viewHolder.bind(position);
        return convertView;
    }

    class PoiViewHolder {
        TextView titleView;
        TextView subtitleView;

        public PoiViewHolder(View rootView) {
            titleView = (TextView) rootView.findViewById(R.id.text_title);
            subtitleView =  (TextView) rootView.findViewById(R.id.text_title_sub);
        }

        public void bind(int position) {
            // Skips binding past the end of the list, which leaves the row's previous text in
            // place.
            if (position >= poiItems.size()) {
                return;
            }

            PoiItem poiItem = poiItems.get(position);
            titleView.setText(poiItem.getTitle());
            // Parts are joined with no separator: city A, district B and snippet C give ABC.
            subtitleView.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
            // the first entry with id "regeo" is shown without a subtitle
            subtitleView.setVisibility((position == 0) && poiItem.getPoiId().equals("regeo") ? View.GONE : View.VISIBLE);
        }
    }

}
