/*
 * Lists the user's second-hand market products with image, name, price and specification, and sets
 * status text, button text and listeners from ProductState. State 0 means already off the shelf
 * with a delete button; state 1 means on the shelf with a take-down button. Either button goes
 * through showProductActionDialog, which on confirmation sends the product id to
 * UserPublishPresenter. See details opens ProductDetailsActivity with TypeCode 4.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.MySecondHandMarketBean;
import com.telvolor.sqdby.presenter.UserPublishPresenter;
import com.telvolor.sqdby.utlis.AlertDialogBuilder;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondHandProductAdapter extends BaseRecyclerAdapter<MySecondHandMarketBean.DataBean.RecordsBean> {

    FragmentActivity activity;

    UserPublishPresenter presenter;

    public SecondHandProductAdapter(int layoutResId, List<MySecondHandMarketBean.DataBean.RecordsBean> data, FragmentActivity activity, UserPublishPresenter presenter) {
        super(layoutResId, data);
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MySecondHandMarketBean.DataBean.RecordsBean item, int position) {
        helper.setImage(R.id.productCater_gory, item.ProductIimages);
        // ProductName fills both the shop label and the name line, unlike the house adapter's
        // fixed label.
        helper.setText(R.id.tvShop, item.ProductName);
        helper.setText(R.id.spc_tv_shop_name_msg, item.ProductName);
        helper.setText(R.id.product_price, item.ProductPrice);
        helper.setText(R.id.unit, item.SpecificationsName);

        // Only states 0 and 1 are handled; any other value leaves status, button text and
        // listeners as the recycled holder last had them.
        if (item.ProductState == 0) {
            helper.setText(R.id.status, "已下架");
            helper.setText(R.id.delete, "删除");
            helper.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProductActionDialog(2, item.ProductId);
                }
            });
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TypeCode 4 goes with the product id; the service adapter sends 2 to the same
                    // details screen.
                    activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("ProductID", item.ProductId).putExtra("TypeCode",4));
                }
            });
        } else if (item.ProductState == 1) {
            helper.setText(R.id.status, "已上架");
            helper.setText(R.id.delete, "下架");

            helper.setOnClickListener(R.id.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProductActionDialog(1, item.ProductId);
                }
            });
            helper.setOnClickListener(R.id.see_details, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("ProductID", item.ProductId).putExtra("TypeCode",4));
                }
            });
        }
    }

    /**
     * Mode 1 confirms a take-down with request code 2, and mode 2 confirms a delete with request
     * code 3; any other mode shows nothing. Each mode's message is fixed, so callers pass only the
     * product id.
     */
    private void showProductActionDialog(int ModuleType, int ProductID) {

        if (ModuleType == 1) {
            new AlertDialogBuilder(activity)
                    .builder()
                    .setMessage("服务下架后其他用户将无法购买，您可在我的发布-家庭寄养中查看")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> params = new HashMap<>();
                            // For product 88 the take-down body is {ProductId=88}; unlike houses,
                            // no Type field is sent.
                            params.put("ProductId", ProductID);
                            Map<String, Object> json = JsonUtils.toJson(params);
                            presenter.soldOutProductById(json, 2);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
        if (ModuleType == 2) {
            new AlertDialogBuilder(activity)
                    .builder()
                    .setMessage("商品删除后将无法 恢复相关数据，确认删除商品？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("ProductId", ProductID);
                            Map<String, Object> json = JsonUtils.toJson(params);
                            presenter.deleteProductById(json, 3);
                            // notifyDataSetChanged runs right after the request is handed off and
                            // rebinds whatever list the adapter holds at that moment; it does not
                            // remove the product from that list.
                            notifyDataSetChanged();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }

    }
}
