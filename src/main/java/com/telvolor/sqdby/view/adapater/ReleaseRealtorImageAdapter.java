/*
 * Shows the images picked for a realtor listing, marks the first as main, and removes an image
 * when its delete button is tapped. A delete runs in a set order: it removes the entry from the
 * adapter's list, tells the delete listener the position, redraws, and then asks
 * ReleaseRealtorActivity to update its photo list.
 */
package com.telvolor.sqdby.view.adapater;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.view.activity.ReleaseRealtorActivity;

import java.util.List;

/**
 * 多选图片
 * */
public class ReleaseRealtorImageAdapter extends BaseRecyclerAdapter<String> {

    protected ReleaseRealtorActivity activity;

    public ReleaseRealtorImageAdapter(int resId, List<String> data, ReleaseRealtorActivity releaseRealtorActivity) {
        super(resId, data);
        this.activity = releaseRealtorActivity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String image, final int position) {
        // Only position 0 shows the main marker, so after a delete the next image becomes main on
        // the redraw.
        baseViewHolder.setVisible(R.id.iv_main, position == 0);

        Glide.with(mContext)
                .load(image)
                .into((ImageView) baseViewHolder.findView(R.id.iv_pic));
        // The captured position is from binding; the full redraw after each delete rebinds rows so
        // positions line up with the list again.
        baseViewHolder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData().remove(position);
                // Called without a null check, so setDeleteListener must run before any delete can
                // be tapped.
                deleteListener.onItemDelete(position);
                notifyDataSetChanged();

                // Runs after the entry is removed and the list redrawn, so the activity works with
                // the shortened list.
                activity.updatePhotoList();

            }
        });
    }
    //添加删除监听
    public interface OnImageDeleteListener {

        void onItemDelete(int position);
    }

    public OnImageDeleteListener deleteListener;

    public void setDeleteListener(OnImageDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
