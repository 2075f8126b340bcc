/*
 * Shows room type options as a single-choice list, drawing the selected row in green and the
 * others in black. A tap stores the row's position and redraws every row. While rebinding, the
 * selected row copies its RoomTypeId into the public selectedTypeId, which the caller reads. The
 * presenter passed in is kept but not called here.
 */
package com.telvolor.sqdby.view.adapater;

import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.RoomTypeBean;
import com.telvolor.sqdby.presenter.HousePresenter;
import com.telvolor.sqdby.view.activity.ProductHouseActivity;

import java.util.List;

public class RoomTypeAdapter extends BaseRecyclerAdapter<RoomTypeBean.DataBean> {
    /**
     * Starts at 0, so the first room type is highlighted and its id recorded when that row is
     * first bound.
     */
    private int selectedPosition;
    /**
     * Set only inside convert, so after a tap it reflects the new choice only once the redraw has
     * bound the selected row.
     */
    public int selectedTypeId;

    protected ProductHouseActivity activity;
    protected HousePresenter itemSelectListener;

    public RoomTypeAdapter(int resId, List<RoomTypeBean.DataBean> data, ProductHouseActivity activity, HousePresenter itemSelectListener) {
        super(resId, data);
        this.activity = activity;
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final RoomTypeBean.DataBean bean, final int position) {

        baseViewHolder.setText(R.id.textClass_fic, bean.RoomTypeName);

        if (position == selectedPosition) {
            baseViewHolder.setTextColor(R.id.textClass_fic, R.color.colorTextGreen);
            setSelectedTypeId(bean.RoomTypeId);
        } else {
            baseViewHolder.setTextColor(R.id.textClass_fic, R.color.colorBlack);
        }

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position changes here; the matching id is written during the redraw
                // that follows.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns the value it stored so the call can also be used as an expression.
     */
    public int setSelectedTypeId(int typeId) {
        this.selectedTypeId = typeId;
        return this.selectedTypeId;
    }

}
