/*
 * Shows the user's published family foster care services and lets them act on each service.
 * convert fills each row with image, name, price and unit, and then sets up status-dependent
 * buttons. For rows in state 0 or 1, the action button calls changeShelfState. That method shows a
 * confirmation dialog and, on confirm, sends a JSON body holding the ServiceId to the presenter.
 * Request code 2 marks a take-down and 3 marks a delete.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.MyFamilyFosterCareBean;
import com.telvolor.sqdby.presenter.UserPublishPresenter;
import com.telvolor.sqdby.utlis.AlertDialogBuilder;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.HashMap;
import java.util.List;

public class FamilyFosterCareAdapter extends BaseRecyclerAdapter<MyFamilyFosterCareBean.DataBean.RecordsBean> {

    /**
     * Starts the details screen and hosts the confirmation dialogs.
     */
    FragmentActivity activity;
    /**
     * Receives take-down and delete requests; how their results update the list is handled outside
     * this adapter.
     */
    UserPublishPresenter presenter;

    public FamilyFosterCareAdapter(int LayoutId, List<MyFamilyFosterCareBean.DataBean.RecordsBean> list, FragmentActivity activity, UserPublishPresenter presenter) {
        super(LayoutId, list);
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFamilyFosterCareBean.DataBean.RecordsBean item, int position) {
        holder.setImage(R.id.productCater_gory, item.ServiceIimages);
        holder.setText(R.id.tvShop, item.ServiceName);
        // ServiceName is written to both the shop-name view and the product-name view.
        holder.setText(R.id.spc_tv_shop_name_msg, item.ServiceName);
        holder.setText(R.id.product_price, item.ServicePrice);
        holder.setText(R.id.unit, item.SpecificationsName);


        // Only states 0 and 1 set the status text and button listeners; other states clear the
        // listeners. In state 0 the button deletes the service; in state 1 it is relabelled and
        // takes the service off the shelf.
        if (item.ServiceState == 0) {
            holder.setText(R.id.status, "已下架");
            holder.setText(R.id.delete, "删除");
            holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeShelfState(2, item.ServiceId);
                }
            });

            holder.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The details screen receives the service id under the key "ProductID"
                    // together with TypeCode 2.
                    activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("ProductID", item.ServiceId).putExtra("TypeCode", 2));

                }
            });
        } else if (item.ServiceState == 1) {
            holder.setText(R.id.status, "已上架");
            holder.setText(R.id.delete, "下架");
            holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeShelfState(1, item.ServiceId);
                }
            });

            holder.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("ProductID", item.ServiceId).putExtra("TypeCode", 2));

                }
            });

        } else {
            // Holders are reused, so without this reset a row in another state would keep the
            // listeners set for whatever item the holder showed before.
            holder.setOnClickListener(R.id.delete, null);
            holder.setOnClickListener(R.id.see_details, null);
        }

    }

    /**
     * Asks for confirmation, then takes the service off the shelf (type 1) or deletes it (type 2).
     */
    private void changeShelfState(int type, int ProductID) {
        // Only types 1 and 2 are handled; any other value shows no dialog and sends nothing.
        if (type == 1) {
            new AlertDialogBuilder(activity).builder().setMessage("服务下架后其他用户将无法购买，您可在我的发布-家庭寄养中查看").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    HashMap<String, Object> map = new HashMap<>();
                    // The request body is a single field, for example {"ServiceId":42}.
                    map.put("ServiceId", ProductID);
                    // Request code 2 lets the presenter's result handling tell a take-down apart
                    // from a delete, which uses 3.
                    presenter.soldOutServiceById(JsonUtils.toJson(map), 2);
                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                // Empty handler: cancelling sends no request.
                @Override
                public void onClick(View view) {
                }
            }).show();
        }
        if (type == 2) {
            new AlertDialogBuilder(activity).builder().setMessage("商品删除后将无法 恢复相关数据，确认删除商品？").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("ServiceId", ProductID);
                    presenter.deleteServiceById(JsonUtils.toJson(map), 3);
                    // Redraws every row from the list as it currently stands; this method itself
                    // does not remove the item from the list.
                    notifyDataSetChanged();

                }
            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).show();

        }

    }

}
