/*
 * Lists category short names and, on a tap, starts SecondHandRelease with the tapped category's
 * name and code plus type 2. Unlike mode "2" of SecondHandClassifyAdapter, it leaves the current
 * screen open.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.SecondHandClassifyBean;
import com.telvolor.sqdby.view.activity.SecondHandRelease;

import java.util.List;

/**
 * 二手商品，发布时用的分类适配器
 */
public class SecondHandReleaseClassifyAdapter extends BaseRecyclerAdapter<SecondHandClassifyBean.DataBean> {
    FragmentActivity activity;

    public SecondHandReleaseClassifyAdapter(int layoutResId, List<SecondHandClassifyBean.DataBean> data, FragmentActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondHandClassifyBean.DataBean item, int position) {
        // setText returns the helper, which lets the click listener be chained onto the same
        // rightText view in one statement.
        helper.setText(R.id.rightText, item.ShortName).setOnClickListener(R.id.rightText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SecondHandRelease.class)
                        .putExtra("ClassifyName", item.ProductCategoryName)
                        .putExtra("ClassifyCode", item.ProductCategoryCode).putExtra("type",2);
                activity.startActivity(intent);


            }
        });
    }
}
