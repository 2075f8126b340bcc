/*
 * Supplies icon-and-name buttons to an AdapterView from a list of SimuLationBean, reusing inflated
 * item_button views through a holder kept in the view's tag. getCount treats a null list as empty,
 * and getItem and getItemId both return the position itself rather than a bean.
 */
package com.telvolor.sqdby.view.adapater;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.model.SimuLationBean;

import java.util.List;

public class SimulationAdapter extends BaseAdapter {

    private List<SimuLationBean> data;
    private LayoutInflater inflater;

    public SimulationAdapter(FragmentActivity context, List<SimuLationBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public Object getItem(int i) {
        // Callers get the boxed position, not data.get(i), so the bean has to be read from the
        // list directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ButtonViewHolder holder;
        // A new view is inflated only when none is offered for reuse; its two child views are
        // looked up once and stored as the tag, and later calls read them back from it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_button, null);
            holder = new ButtonViewHolder();
            holder.icon = convertView.findViewById(R.id.icon);
            holder.name = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ButtonViewHolder) convertView.getTag();
        }

        holder.name.setText(data.get(position).getName());
        holder.icon.setImageResource(data.get(position).getDrawableIcon());

        return convertView;
    }

    class ButtonViewHolder {
        ImageView icon;
        TextView name;
    }


}
