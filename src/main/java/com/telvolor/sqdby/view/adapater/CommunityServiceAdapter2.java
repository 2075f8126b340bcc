/*
 * Shows one service category per row: a logged title, a horizontal nested list filled through
 * CommunityServiceAdapter, and a "more" area that opens a fuller listing. The nested list takes
 * its records from ServiceList when that is present and from Houses otherwise. For category codes
 * "1" and "2", the "more" tap opens ProductHouseActivity. For any other non-empty code it opens
 * ProductListActivity, and both paths send TypeCode "2". An empty code shows a toast.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.CommunityServiceBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.activity.ProductHouseActivity;
import com.telvolor.sqdby.view.activity.ProductListActivity;

import java.util.ArrayList;

public class CommunityServiceAdapter2 extends BaseRecyclerAdapter<CommunityServiceBean.DataBean.ServiceInBean> {
    private FragmentActivity activity;
    /**
     * Shared by every row's click. All three keys are set before each launch, so earlier values
     * are replaced.
     */
    private Bundle bundle;

    public CommunityServiceAdapter2(int layoutResId, ArrayList<CommunityServiceBean.DataBean.ServiceInBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
        this.bundle = new Bundle();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityServiceBean.DataBean.ServiceInBean item, int position) {
        Log.i("tvHomeTitle: ", item.ProductCategoryName);
        helper.setText(R.id.tvHomeTitle, item.ProductCategoryName);
        RecyclerView rvProductShowCase = helper.findView(R.id.rvProductShowCase);


        // Each bind creates a new layout manager and child adapter, so a recycled row shows only
        // this category's records.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProductShowCase.setLayoutManager(linearLayoutManager);
        // ServiceList takes priority. Houses.Records is read only when ServiceList is null, and it
        // feeds the same child adapter class and item layout.
        if (item.ServiceList == null) {
            rvProductShowCase.setAdapter(new CommunityServiceAdapter(R.layout.commoditymessage_itme, item.Houses.Records, activity));
        } else {
            rvProductShowCase.setAdapter(new CommunityServiceAdapter(R.layout.commoditymessage_itme, item.ServiceList.Records, activity));
        }

        LinearLayout more = helper.findView(R.id.more);
        more.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.ProductCategoryCode)) {
                // Codes "1" and "2" differ from other codes only in the target activity, because
                // the bundle contents are the same in both branches.
                if (item.ProductCategoryCode.equals("1") || item.ProductCategoryCode.equals("2")) {
                    bundle.putString("productCode", item.ProductCategoryCode);
                    bundle.putString("productName", item.ProductCategoryName);
                    bundle.putString("TypeCode", "2");
                    Intent intent = new Intent(activity, ProductHouseActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    bundle.putString("productCode", item.ProductCategoryCode);
                    bundle.putString("productName", item.ProductCategoryName);
                    bundle.putString("TypeCode", "2");
                    Intent intent = new Intent(activity, ProductListActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);

                }

            } else {
                ToastUtils.showToast(mContext, "可能当前页面累傻了");
            }

        });
    }
}
