/*
 * Lists category short names and handles a tap according to the mode string passed to the
 * constructor. In mode "1" it swaps a new ClassifyRightFragment into the fmRight container and
 * passes the category code under "Name". In mode "2" it starts FamilyFosterCareActivity with the
 * category name, the code and type 2, then backs out of the current screen. In any other mode the
 * tap does nothing.
 */
package com.telvolor.sqdby.view.adapater;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseRecyclerAdapter;
import com.telvolor.sqdby.base.BaseViewHolder;
import com.telvolor.sqdby.model.SecondHandClassifyBean;
import com.telvolor.sqdby.view.activity.FamilyFosterCareActivity;
import com.telvolor.sqdby.view.fragment.ClassifyRightFragment;

import java.util.List;

/**
 * 二手分类适配器
 */
public class SecondHandClassifyAdapter extends BaseRecyclerAdapter<SecondHandClassifyBean.DataBean> {
    FragmentActivity activity;
    /**
     * Compared with equals on every tap, so it must not be null.
     */
    String type;

    public SecondHandClassifyAdapter(int layoutResId, List<SecondHandClassifyBean.DataBean> data, FragmentActivity activity, String type) {
        super(layoutResId, data);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondHandClassifyBean.DataBean item, int position) {
        helper.setText(R.id.classify, item.ShortName);
        helper.setOnClickListener(R.id.classify, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    // Each tap creates a new fragment and Bundle, so each replacement carries only
                    // the tapped category.
                    ClassifyRightFragment fmRight = new ClassifyRightFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Name", item.ProductCategoryCode);
                    fmRight.setArguments(bundle);
                    // replace swaps out whatever fragment is currently in fmRight. The transaction
                    // is not added to the back stack.
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.fmRight, fmRight).commit();
                }
                if (type.equals("2")){

                    Intent intent = new Intent(activity, FamilyFosterCareActivity.class)
                            .putExtra("ClassifyName", item.ProductCategoryName)
                            .putExtra("ClassifyCode", item.ProductCategoryCode).putExtra("type",2);
                    activity.startActivity(intent);
                    // onBackPressed runs after startActivity, so the current screen is popped once
                    // the foster-care screen has been launched.
                    activity.onBackPressed();

                }


            }
        });
    }
}
