/*
 * Fills the nested list of products inside one refund record, with each row showing the thumbnail,
 * name and bought count. It has no click handling and is visible only within this package.
 */
package com.telvolor.sqdby.view.adapater;

import android.support.v4.app.FragmentActivity;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.GoodRefundsRecordBean;

import java.util.List;

class ProductOrderAdapter extends BaseRecyclerAdapter<GoodRefundsRecordBean.DataBean.RecordsBean.ProductsBean> {
    public ProductOrderAdapter(int layoutResId, List<GoodRefundsRecordBean.DataBean.RecordsBean.ProductsBean> data, FragmentActivity activity) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodRefundsRecordBean.DataBean.RecordsBean.ProductsBean item, int position) {
        helper.setImage(R.id.productCater_gory, item.ThumbnailsUrl);
        helper.setText(R.id.spc_tv_shop_name_msg, item.ProductName);
        // The count is prefixed with "x", so BuyCount 2 shows "x2".
        helper.setText(R.id.num, "x" + item.BuyCount);
    }
}
