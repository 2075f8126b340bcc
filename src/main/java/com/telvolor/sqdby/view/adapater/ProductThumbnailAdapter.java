/*
 * Shows boutique product thumbnails with name, price and unit, and opens ProductDetailsActivity on
 * tap. The type string given at construction sets the extras for every row: type "009" sends
 * TypeCode 4 alone, and any other type sends TypeCode 1 with ModuleType 2.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.DomesticBoutiqueBean;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.List;

public class ProductThumbnailAdapter extends BaseRecyclerAdapter<DomesticBoutiqueBean.DataBean.BoutiqueBean.ProductListBean.RecordsBean> {
    private FragmentActivity activity;
    /**
     * Fixed for the adapter's lifetime and compared only when a row is tapped, not while binding.
     */
    private String type;

    public ProductThumbnailAdapter(int layoutResId, List<DomesticBoutiqueBean.DataBean.BoutiqueBean.ProductListBean.RecordsBean> data, FragmentActivity context, String type) {
        super(layoutResId, data);
        this.activity = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DomesticBoutiqueBean.DataBean.BoutiqueBean.ProductListBean.RecordsBean item, int position) {
        helper.setImage(R.id.product_thumbnail, item.ProductIimages);
        helper.setText(R.id.product_text, item.ProductName);
        // The price is shown as received, without the two-decimal formatting used in
        // CommunityMallAdapter2.
        helper.setText(R.id.product_price, item.ProductPrice);
        helper.setText(R.id.unit, item.SpecificationsName);
        helper.itemView.setOnClickListener(view -> {
            if (type.equals("009")) {
                activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("ProductID", item.ProductId).putExtra("TypeCode", 4));
            } else {
                activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("ProductID", item.ProductId).putExtra("TypeCode", 1).putExtra("ModuleType", 2));
            }
        });

    }
}
