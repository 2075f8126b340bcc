/*
 * Shows the images picked for a second-hand listing as thumbnails loaded with Glide, marks the
 * first one as the main picture, and lets each be deleted. A delete click removes the path from
 * the adapter's list and redraws. It then reports the removed index to the OnDeleteListener and
 * asks the SecondHandRelease screen to adjust its picture list, in that order.
 */
package com.telvolor.sqdby.view.adapater;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.view.activity.SecondHandRelease;

import java.util.List;

public class SecondHandReleaseImageAdapter extends BaseRecyclerAdapter<String> {

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    /**
     * This must be set through setListener before any delete click, because the click calls it
     * without a null check.
     */
    protected OnDeleteListener listener;//图片下方的删除图标点击时的回调
    private SecondHandRelease release;

    public SecondHandReleaseImageAdapter(int layoutId, List<String> datas, SecondHandRelease release) {
        super(layoutId, datas);
      this.release = release;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item, final int position) {
        // Only index 0 shows iv_main, so after the first image is deleted the next one becomes the
        // main picture on redraw.
        helper.setVisible(R.id.iv_main, position == 0);
        Glide.with(mContext).load(item).into((ImageView) helper.findView(R.id.iv_pic));

        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was fixed when the row was bound. notifyDataSetChanged rebinds every
                // row, so each listener gets its new index before the next tap.
                getData().remove(position);
                notifyDataSetChanged();
                listener.onDelete(position);
                release.adjustPicList();
            }
        });
    }


    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

}
