/*
 * A sales-management menu. It shows a title and opens the second-hand market or family foster care
 * order list, depending on the tapped row. It creates a BlankPresenter2 and implements onResult,
 * yet initData sends no request and onResult does nothing.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.presenter.BlankPresenter2;
import com.telvolor.sqdby.view.callback.ResultListener;

/**
 * 出售管理
 **/

public class IsoIdActivity extends BaseActivity<BlankPresenter2,Object> implements ResultListener<Object> {
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_isoid;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("卖出管理");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter=new BlankPresenter2();
    }

    @Override
    public void onResult(Object o, int type) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the title field and click handler through IsoIdActivity_ViewBinding after the base
        // onCreate.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.return_button, R.id.second_hand_market_rl, R.id.family_foster_care_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.second_hand_market_rl:
                // Destinations are started with plain Intents that carry no extras.
                startActivity(new Intent(this, SecondHandMarketOrderActivity.class));
                break;
            case R.id.family_foster_care_rl:
                startActivity(new Intent(this, FamilyFosterCareMarketOrderActivity.class));
                break;
        }
    }
}
