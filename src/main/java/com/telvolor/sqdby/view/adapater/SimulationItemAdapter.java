/*
 * A plain BaseAdapter that inflates item_button and fills each view's icon and name from a list of
 * DBSimuLationBean entries. It inflates only when no convertView is supplied. View lookups are
 * cached in a ViewHolder stored as the view's tag, so recycled views skip findViewById.
 */
package com.telvolor.sqdby.view.adapater;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.model.DBSimuLationBean;

import java.util.List;

public class SimulationItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<DBSimuLationBean> data;

    public SimulationItemAdapter(FragmentActivity activity, List<DBSimuLationBean>data) {
        this.data =data;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the owning view shows no items.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean, so callers that need the bean must index data
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder {
        ImageView icon;
        TextView name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the item root's layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.item_button, null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name=(TextView)convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            // Reached only for recycled views that this adapter inflated, and each of those
            // carries a ViewHolder tag.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(data.get(position).getName());
        holder.icon.setImageResource(data.get(position).getDrawableIcon());
        return convertView;
    }
}
