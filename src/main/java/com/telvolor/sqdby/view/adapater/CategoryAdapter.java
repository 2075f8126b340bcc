/*
 * Binds category names into a single-select list and keeps the code of the highlighted entry. The
 * row whose position equals pos is drawn green and copies its ProductCategoryCode into
 * selectedCode while it is bound; every other row is black. Tapping a row moves pos and redraws
 * every row, so selectedCode changes only after the newly chosen row is bound again.
 */
package com.telvolor.sqdby.view.adapater;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.CategoryBean;

import java.util.List;

public class CategoryAdapter extends BaseRecyclerAdapter<CategoryBean.DataBean> {
    protected FragmentActivity activity;
    /**
     * Index of the highlighted row; it starts at 0, so the first row counts as selected until a
     * tap.
     */
    private int pos;
    public String selectedCode;

    public CategoryAdapter(int layoutResId, List<CategoryBean.DataBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.DataBean item, int position) {
        helper.setText(R.id.textClass_fic, item.ProductCategoryName);
        if (position == pos) {
            helper.setTextColor(R.id.textClass_fic, R.color.colorTextGreen);
            setSelectedCode(item.ProductCategoryCode);
        } else {
            helper.setTextColor(R.id.textClass_fic, R.color.colorBlack);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pos = position;
                notifyDataSetChanged();
            }
        });
    }

    public String setSelectedCode(String code) {
        selectedCode = code;
        return selectedCode;
    }
}
