/*
 * Shows image paths loaded with Glide, each with a delete button, and marks the first image as the
 * main picture. A delete removes the entry from the adapter's data and reports its position to the
 * ItemDeleteListener. It then redraws every row and asks FamilyFosterCareActivity to update its
 * image layout. setDeleteListener must be called before any delete tap.
 */
package com.telvolor.sqdby.view.adapater;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.view.activity.FamilyFosterCareActivity;

import java.util.List;

public class FosterPhotoAdapter extends BaseRecyclerAdapter<String> {
    public interface ItemDeleteListener {
        void onItemDelete(int position);
    }
    public ItemDeleteListener deleteListener;

    FamilyFosterCareActivity activity;

    public FosterPhotoAdapter(int layoutResId, List<String> data, FamilyFosterCareActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        // Only position 0 shows the main marker. After a delete, the full refresh moves the marker
        // to whichever image is now first.
        helper.setVisible(R.id.iv_main, position == 0);
        Glide.with(mContext).load(item).into((ImageView) helper.findView(R.id.iv_pic));
        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when the row was bound. The full
                // notifyDataSetChanged below rebinds every row, so each listener gets its new
                // index. For example, deleting index 1 of three images leaves two images, rebound
                // at 0 and 1.
                getData().remove(position);
                // 调用删除监听器的方法
                deleteListener.onItemDelete(position);
                // 刷新布局
                notifyDataSetChanged();
                activity.updateImageListLayout();
            }
        });
    }

    public void setDeleteListener(ItemDeleteListener listener) {
        deleteListener = listener;
    }
}
