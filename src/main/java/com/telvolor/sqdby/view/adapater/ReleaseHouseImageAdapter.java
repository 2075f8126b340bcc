/*
 * Shows the images picked for a second-hand house listing, marks the first as main, and removes an
 * image when its delete button is tapped. A delete runs in a set order: it removes the entry from
 * the adapter's list, tells the delete listener the position, redraws, and then asks
 * ReleaseSecondHandHouseActivity to update its photo layout.
 */
package com.telvolor.sqdby.view.adapater;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.view.activity.ReleaseSecondHandHouseActivity;

import java.util.List;

/**
 * 多选图片
 * */
public class ReleaseHouseImageAdapter  extends BaseRecyclerAdapter<String> {

    protected ReleaseSecondHandHouseActivity activity;

    public ReleaseHouseImageAdapter(int resId, List<String> data, ReleaseSecondHandHouseActivity releaseSecondHandHouseActivity) {
        super(resId, data);
        this.activity = releaseSecondHandHouseActivity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final String image, final int position) {
        // Only position 0 shows the main marker; after a delete and redraw the new first image
        // takes it.
        baseViewHolder.setVisible(R.id.iv_main, position == 0);

        Glide.with(mContext)
                .load(image)
                .into((ImageView) baseViewHolder.findView(R.id.iv_pic));
        // The listener keeps the position from binding; notifyDataSetChanged rebinds every row, so
        // positions match the list again after each delete.
        baseViewHolder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData().remove(position);
                // Called without a null check, so setDeleteListener must run before any delete can
                // be tapped.
                deleteListener.onItemDelete(position);
                notifyDataSetChanged();

                // Runs after the redraw, so the activity sees the list with the image already
                // removed.
                activity.updatePhotoLayout();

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
