/*
 * Shows rent type options as a single-choice list, drawing the selected row in green and the
 * others in black. A tap stores the row's position and redraws every row. While rebinding, the
 * selected row copies its RentTypeId into the public selectedTypeId, which the caller reads. The
 * presenter passed in is kept but not called here.
 */
package com.telvolor.sqdby.view.adapater;

import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.RentBean;
import com.telvolor.sqdby.presenter.HousePresenter;
import com.telvolor.sqdby.view.activity.ProductHouseActivity;

import java.util.List;

public class RentTypeAdapter extends BaseRecyclerAdapter<RentBean.DataBean> {
    /**
     * Starts at 0, so the first row is highlighted and its id recorded as soon as it is bound.
     */
    private int selectedPosition;
    /**
     * Written only in convert, so after a tap it holds the new id once the redraw has bound the
     * selected row.
     */
    public int selectedTypeId;

    protected ProductHouseActivity activity;
    protected HousePresenter itemSelectListener;

    public RentTypeAdapter(int resId, List<RentBean.DataBean> data, ProductHouseActivity activity, HousePresenter itemSelectListener) {
        super(resId, data);
        this.activity = activity;
        this.itemSelectListener = itemSelectListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final RentBean.DataBean bean, final int position) {

        baseViewHolder.setText(R.id.textClass_fic, bean.RentTypeName);

        if (position == selectedPosition) {
            baseViewHolder.setTextColor(R.id.textClass_fic, R.color.colorTextGreen);
            setSelectedTypeId(bean.RentTypeId);
        } else {
            baseViewHolder.setTextColor(R.id.textClass_fic, R.color.colorBlack);
        }

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is stored here; the id follows during the redraw that
                // notifyDataSetChanged triggers.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Returns the stored value so the call can also serve as an expression.
     */
    public int setSelectedTypeId(int typeId) {
        this.selectedTypeId = typeId;
        return this.selectedTypeId;
    }

}
