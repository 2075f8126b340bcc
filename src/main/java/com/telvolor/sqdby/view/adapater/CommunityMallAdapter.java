/*
 * Shows one product category per row: a title plus a horizontal nested list whose items
 * CommunityMallAdapter2 binds from the category's productList.Records. Tapping the row's "more"
 * area opens ProductListActivity with the category code, the category name and TypeCode "1". When
 * the code is empty, the tap shows a toast instead. One shared Bundle has its three keys rewritten
 * before each launch.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.CommunityMallSeBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.activity.ProductListActivity;

import java.util.List;

public class CommunityMallAdapter extends BaseRecyclerAdapter<CommunityMallSeBean.DataMall.HomeInBean> {

    private FragmentActivity activity;
    private final Bundle bundle;

    public CommunityMallAdapter(int layoutId, List<CommunityMallSeBean.DataMall.HomeInBean> list, FragmentActivity activity) {
        super(layoutId, list);
        this.activity = activity;
        // A single bundle lasts for the adapter's lifetime, and each click overwrites the same
        // three keys before the bundle goes onto a new Intent.
        bundle = new Bundle();
    }


    @Override
    protected void convert(BaseViewHolder helper, CommunityMallSeBean.DataMall.HomeInBean item, int position) {

        helper.setText(R.id.tvHomeTitle, item.ProductCategoryName);

        // Each bind creates a new layout manager and child adapter, so a recycled row never keeps
        // the previous category's products.
        RecyclerView rvProductShowCase = helper.findView(R.id.rvProductShowCase);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProductShowCase.setLayoutManager(linearLayoutManager);
        // The activity is passed on so that the child adapter can start screens from its own
        // items.
        rvProductShowCase.setAdapter(new CommunityMallAdapter2(R.layout.commoditymessage_itme,item.productList.Records, activity));

        LinearLayout more = helper.findView(R.id.more);
        more.setOnClickListener(v -> {
            // Without a category code the list screen would have nothing to load, so an empty code
            // shows a toast and does not navigate.
            if (!TextUtils.isEmpty(item.ProductCategoryCode)) {
                bundle.putString("productCode", item.ProductCategoryCode);
                bundle.putString("productName", item.ProductCategoryName);
                bundle.putString("TypeCode", "1");
                Intent intent = new Intent(activity, ProductListActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                ToastUtils.showToast(mContext, "可能当前页面累傻了");
            }

        });

    }
}
