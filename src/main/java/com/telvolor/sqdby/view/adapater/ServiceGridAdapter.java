/*
 * Backs a grid of service buttons, each an icon and a name taken from a ServiceGredViewBean. It
 * follows the BaseAdapter contract: getCount sizes the grid, and getView builds each cell. getView
 * inflates item_button once for each new cell and caches its icon and name views in an
 * ItemViewHolder stored as the view's tag. Recycled cells then only rebind the text and the image.
 */
package com.telvolor.sqdby.view.adapater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.model.ServiceGredViewBean;

import java.util.List;

public class ServiceGridAdapter extends BaseAdapter {
    protected List<ServiceGredViewBean> data;
    private LayoutInflater inflater;



    public ServiceGridAdapter(Context context, List<ServiceGredViewBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid, so getView is never asked for a cell in that case.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the bean, so a caller that needs the bean must read data itself.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The suppressed lint check flags inflating with a null parent. The root's layout attributes
     * in item_button are then not resolved against the grid.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_button, null);
            holder = new ItemViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);

            convertView.setTag(holder);
        } else {
            // A recycled cell already carries the holder set when it was first inflated, so no
            // findViewById lookup runs again.
            holder = (ItemViewHolder) convertView.getTag();
        }

        holder.name.setText(data.get(position).getName());
        // setImageResource takes a drawable resource id, so getDrawableIcon must return one.
        holder.icon.setImageResource(data.get(position).getDrawableIcon());

        return convertView;
    }

    /**
     * A non-static inner class that holds the two views found once for each inflated cell.
     */
    class ItemViewHolder {
        ImageView icon;
        TextView name;

    }



}
