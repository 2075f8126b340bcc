/*
 * Shows mall products in a list and switches each row between rental and sale display by
 * RenttPrice. A row with RenttPrice above zero shows the deposit and the lease images and does
 * nothing on tap. Any other row shows the product price and product images, and a tap opens
 * ProductDetailsActivity with TypeCode 1 and ModuleType 1.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.CommunityMallSeBean;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.text.DecimalFormat;
import java.util.List;

public class CommunityMallAdapter2 extends BaseRecyclerAdapter<CommunityMallSeBean.DataMall.HomeInBean.ProductListBean.RecordsBean> {
    private FragmentActivity activity;

    public CommunityMallAdapter2(int layoutResId, List<CommunityMallSeBean.DataMall.HomeInBean.ProductListBean.RecordsBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityMallSeBean.DataMall.HomeInBean.ProductListBean.RecordsBean item, int position) {
        // Prices are shown with at least one integer digit and exactly two decimals, so 5 becomes
        // "5.00" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        String price = df.format(Double.valueOf(item.ProductPrice));
        String depositPrice = df.format(Double.valueOf(item.DepositPrice));
        helper.setText(R.id.product_text, item.ProductName);
        helper.setText(R.id.unit, item.SpecificationsName);
        // A positive rental price is the only test for rental mode; zero or a negative value
        // counts as a sale item.
        if (item.RenttPrice > 0) {
            helper.setText(R.id.product_price, depositPrice);
            helper.setImage(R.id.product_thumbnail, item.LeaseProductImages);
        } else {
            helper.setText(R.id.product_price, price);
            helper.setImage(R.id.product_thumbnail, item.ProductIimages);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rental products have no detail page
                if (!(item.RenttPrice > 0)) {
                    activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("ProductID", item.ProductId).putExtra("TypeCode", 1).putExtra("ModuleType", 1));
                }
            }
        });
    }
}
