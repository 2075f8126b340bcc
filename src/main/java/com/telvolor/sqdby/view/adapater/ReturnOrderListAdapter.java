/*
 * Binds one return-order row, reusing the order-list header ids: tvShop gets a fixed 退货单号 (return
 * number) label and ModuleName the return serial, next to the product's thumbnail, name and count.
 * The return status id picks the status text, and the details button opens ReturnDetailsActivity
 * with the ReturnOrderId.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.ReturnOrderListBean;
import com.telvolor.sqdby.view.activity.ReturnDetailsActivity;

import java.util.List;

public class ReturnOrderListAdapter extends BaseRecyclerAdapter<ReturnOrderListBean.DataBean.RecordsBean> {

    FragmentActivity activity;

    public ReturnOrderListAdapter(int layoutId, List<ReturnOrderListBean.DataBean.RecordsBean> mDatas,
                                  FragmentActivity activity) {
        super(layoutId, mDatas);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder holder, ReturnOrderListBean.DataBean.RecordsBean record, int position) {
        holder.setImage(R.id.productCater_gory, record.ThumbnailsUrl);
        holder.setText(R.id.spc_tv_shop_name_msg, record.ProuductName);

        // Count shows as x plus ProductCount, e.g. x1.
        holder.setText(R.id.num, "x" + record.ProductCount);
        holder.setText(R.id.tvShop, "退货单号");
        holder.setText(R.id.ModuleName, record.ReturnOrderSn);
        holder.setText(R.id.ModuleName, record.ReturnOrderSn);

        // Ids 1 to 6 map to fixed return-stage labels, from 待审核 (awaiting review) through 售后成功
        // (after-sale completed); any other id sets no status text in this bind.
        switch (record.ReutenOrderStatusId) {
            case 1:
                holder.setText(R.id.order_status, "退货-待审核");
                break;
            case 2:
                holder.setText(R.id.order_status, "退货-待退货");
                break;
            case 3:
                holder.setText(R.id.order_status, "退货-商家确认退款");
                break;
            case 4:
                holder.setText(R.id.order_status, "退货-平台确认");
                break;
            case 5:
                holder.setText(R.id.order_status, "退货-平台打款");
                break;
            case 6:
                holder.setText(R.id.order_status, "退货-售后成功");
                break;
        }

        holder.setOnClickListener(R.id.delete_order, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Only ReturnOrderId is passed as an extra, under that same key name.
        holder.setOnClickListener(R.id.see_details, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ReturnDetailsActivity.class)
                        .putExtra("ReturnOrderId",record.ReturnOrderId));
            }
        });
    }

}
