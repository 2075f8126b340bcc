/*
 * Shows one boutique category per row, with a title and a horizontal nested list of its products
 * bound by ProductThumbnailAdapter. The child adapter receives the category code along with the
 * product records. The row's "more" area opens ProductListActivity for that category with TypeCode
 * "3", and an empty code shows a toast instead. The Bundle is created once and refilled on every
 * tap.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.DomesticBoutiqueBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.activity.ProductListActivity;

import java.util.ArrayList;

/**
 * 家政界面嵌套适配器
 */
public class DomesticBoutiqueAdapter extends BaseRecyclerAdapter<DomesticBoutiqueBean.DataBean.BoutiqueBean> {
    protected FragmentActivity activity;
    /**
     * Shared by all rows, and rewritten with the tapped row's values before each launch.
     */
    private final Bundle bundle;

    public DomesticBoutiqueAdapter(int layoutResId, ArrayList<DomesticBoutiqueBean.DataBean.BoutiqueBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
        bundle = new Bundle();
    }

    @Override
    protected void convert(BaseViewHolder helper, final DomesticBoutiqueBean.DataBean.BoutiqueBean item, int position) {
        helper.setText(R.id.tvHomeTitle, item.ProductCategoryName);

        RecyclerView rvProductShowCase = helper.findView(R.id.rvProductShowCase);
        // Each bind creates a new layout manager and child adapter, so a recycled row shows only
        // this category's products.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProductShowCase.setLayoutManager(linearLayoutManager);
        // Unlike the similar nested lists, this child adapter also receives the category code as a
        // fourth argument.
        rvProductShowCase.setAdapter(new ProductThumbnailAdapter(R.layout.commoditymessage_itme, item.productList.Records, activity, item.ProductCategoryCode));
        LinearLayout more = helper.findView(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.ProductCategoryCode)) {
                    bundle.putString("productCode", item.ProductCategoryCode);
                    bundle.putString("productName", item.ProductCategoryName);
                    // This listing uses TypeCode "3", whereas the "more" taps in
                    // CommunityMallAdapter and CommunityServiceAdapter2 send "1" and "2".
                    bundle.putString("TypeCode", "3");
                    Intent intent = new Intent(activity, ProductListActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "可能当前页面累傻了");
                }

            }
        });
    }
}
