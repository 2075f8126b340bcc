package com.telvolor.sqdby.base;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Row holder with id-based setters that return itself, so calls chain.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = findView(id);
        view.setText(text);
        return this;
    }

    /**
     * Shows the text struck through, as a former or market price.
     */
    public BaseViewHolder setStrikeText(int id, String text) {
        TextView view = findView(id);
        view.setText(text);
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return this;
    }

    public BaseViewHolder setTextColor(int id, int colorRes) {
        TextView view = findView(id);
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    public BaseViewHolder setVisible(int id, boolean visible) {
        findView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setImage(int id, String url) {
        ImageView view = findView(id);
        Glide.with(itemView.getContext()).load(url).into(view);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int drawableRes) {
        ImageView view = findView(id);
        view.setImageResource(drawableRes);
        return this;
    }

    public BaseViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }
}
