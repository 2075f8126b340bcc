/*
 * Binds showcase product records into cards that show an image, a name, labels, a spec, the
 * selling price and a struck-through market price. A tap opens ProductDetailsActivity with the
 * record's ProductId under "ProductID", TypeCode 1 and ModuleType 1. SecondShowCaseAdapter2 does
 * the same for services with TypeCode 2.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.SecondShowCaseBean;
import com.telvolor.sqdby.view.activity.ProductDetailsActivity;

import java.util.List;

public class SecondShowCaseAdapter extends BaseRecyclerAdapter<SecondShowCaseBean.DataBean.RecordsBean> {

    private FragmentActivity activity;
    public SecondShowCaseAdapter(int layoutId, List<SecondShowCaseBean.DataBean.RecordsBean> datas, FragmentActivity activity) {
        super(layoutId, datas);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SecondShowCaseBean.DataBean.RecordsBean record, int position) {
        helper.setImage(R.id.productCater_gory, record.ProductIimages);
        helper.setText(R.id.prodctDescription, record.ProductName);
        // Labels are joined with single spaces, so ["A","B"] shows as "A B".
        helper.setText(R.id.productLabel, TextUtils.join(" ", record.Labels));
        helper.setText(R.id.unit, record.SpecificationsName);
        helper.setText(R.id.product_price, record.ProductPrice);
        // MarketPrice goes to productPrice, a different view from product_price, and is drawn
        // struck through beside the selling price.
        helper.setStrikeText(R.id.productPrice, record.MarketPrice);
        // The lambda captures this row's record, so each rebind of a recycled card gets a listener
        // for its new product.
        helper.itemView.setOnClickListener(view-> activity.startActivity(new Intent(activity, ProductDetailsActivity.class)
                .putExtra("ProductID",record.ProductId).putExtra("TypeCode",1).putExtra("ModuleType",1)));
    }
}
