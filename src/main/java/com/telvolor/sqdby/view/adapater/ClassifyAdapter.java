/*
 * Binds each classification entry's name, description and image into a row and sends a tap on the
 * row's bottom area to a screen chosen by the entry's ClassifiedCode. Code 5 opens
 * ProductHouseActivity. Codes 2 and 3 open ProductListActivity with TypeCode "2" or "3". Code 4
 * only shows a toast. Any other code opens ProductListActivity with TypeCode "1". One Bundle
 * serves every row and is refilled before each launch.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.CassFictionBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.activity.ProductHouseActivity;
import com.telvolor.sqdby.view.activity.ProductListActivity;

import java.util.ArrayList;

/**
 * 首页分类界面
 */
public class ClassifyAdapter extends BaseRecyclerAdapter<CassFictionBean> {
    /**
     * Holds the caller's activity, which is used both to start the target screens and to show the
     * code-4 toast.
     */
    FragmentActivity activity;
    /**
     * Created once and reused by every row's click. Each branch that uses it writes all three of
     * its keys before attaching it, so values from the previous tap are always replaced.
     */
    private final Bundle bundle;

    public ClassifyAdapter(int layoutResId, ArrayList<CassFictionBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
        bundle = new Bundle();
    }

    @Override
    protected void convert(BaseViewHolder helper, CassFictionBean item, int position) {
        helper.setText(R.id.tv_text, item.ClassifiedName);
        helper.setText(R.id.preview_text, item.ClassifiedDescription);
        helper.setImageResource(R.id.iv_click, item.ClassifiedImage);
        helper.setOnClickListener(R.id.rl_bottom, v -> {
            // Code 5 puts its extras directly on the Intent instead of using the shared bundle. It
            // uses the same "productCode" and "productName" keys but sends no TypeCode.
            if (item.ClassifiedCode == 5) {
                activity.startActivity(new Intent(activity, ProductHouseActivity.class).putExtra("productCode", item.ClassifiedType).putExtra("productName", item.ClassifiedName));
            } else if (item.ClassifiedCode == 2) {
                // Only code 2 checks for an empty ClassifiedType, showing a toast and not
                // navigating when it is empty. Code 3 and the fallback branch pass the type on
                // even when it is empty.
                if (!TextUtils.isEmpty(item.ClassifiedType)) {
                    bundle.putString("productCode", item.ClassifiedType);
                    bundle.putString("productName", item.ClassifiedName);
                    bundle.putString("TypeCode", "2");
                    Intent intent = new Intent(activity, ProductListActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showToast(mContext, "可能当前页面累傻了");
                }
            } else if (item.ClassifiedCode == 4) {
                ToastUtils.showToast(activity, "正在开发中");
            } else if (item.ClassifiedCode == 3) {
                bundle.putString("productCode", item.ClassifiedType);
                bundle.putString("productName", item.ClassifiedName);
                bundle.putString("TypeCode", "3");
                Intent intent = new Intent(activity, ProductListActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                bundle.putString("productCode", item.ClassifiedType);
                bundle.putString("productName", item.ClassifiedName);
                bundle.putString("TypeCode", "1");
                Intent intent = new Intent(activity, ProductListActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }
}
