/*
 * A menu of the user's posted items. It shows a title and opens one of four list screens depending
 * on the tapped row, or closes on the back button.
 */
package com.telvolor.sqdby.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.utlis.ToastUtils;

public class IPostedActivity extends Activity {
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // in it.
        setContentView(R.layout.activity_ipost);
        ButterKnife.bind(this);
        titleName.setText("我发布的");
    }

    /**
     * Each row id maps to one target activity, launched through ToastUtils.startActivity.
     */
    @OnClick({R.id.return_button, R.id.second_hand_market_rl, R.id.family_foster_care_rl, R.id.house_to_rent_rl, R.id.second_hand_house_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.second_hand_market_rl:
                ToastUtils.startActivity(this, MySecondHandMarketActivity.class);
                break;
            case R.id.family_foster_care_rl:
                ToastUtils.startActivity(this, MyFamilyFosterCareActivity.class);
                break;
            case R.id.house_to_rent_rl:
                ToastUtils.startActivity(this, MyHouseToRentActivity.class);
                break;
            case R.id.second_hand_house_rl:
                ToastUtils.startActivity(this, MySecondHandHouseActivity.class);
                break;
        }
    }
}
