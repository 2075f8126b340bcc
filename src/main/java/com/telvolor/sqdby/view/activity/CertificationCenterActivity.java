/*
 * Shows whether the user's identity is verified and opens verification when it isn't. On start it
 * sends the stored UserID to the presenter with request code 1. onResult turns the reply into the
 * text 已认证 (verified) or 未认证 (not verified). A click on the verify row reads that text back to
 * choose between opening VerifiedActivity and showing a toast, so the text view also holds the
 * screen's state.
 */
package com.telvolor.sqdby.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.UserIdentityApi;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.VerifiedBean;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

/**
 * @desc :认证中心
 */

public class CertificationCenterActivity extends BaseActivity<UserIdentityApi,Object> implements ResultListener<Object> {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_Verified)
    TextView tvVerified;

    /**
     * Holds Data from the last successful status reply: 1 means verified and 0 not verified. Other
     * values leave the text as it was.
     */
    private int verifiedState;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_center;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("认证中心");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("UserID", SpUtils.get(this, "UserID", 0));
        presenter.loadIdentityStatus( JsonUtils.toJson(hashMap),1);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new UserIdentityApi();
    }

    @OnClick({R.id.return_button, R.id.Verified_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.Verified_rl:

                // Empty text also counts as not verified, so the row opens VerifiedActivity while
                // the view is blank. Any text other than the two checked here does nothing.
                if (tvVerified.getText().toString().trim().equals("未认证")||tvVerified.getText().toString().trim().equals("")){
                    ToastUtils.startActivity(this, VerifiedActivity.class);
                }else if (tvVerified.getText().toString().trim().equals("已认证")){
                    ToastUtils.showToast(this,"已认证");
                }

                break;
            default:
                break;

        }
    }

    @Override
    public void onResult(Object o, int requestCode) {
        if (requestCode == 1) {
            VerifiedBean verifiedBean = (VerifiedBean) o;
            // Only a Result of "1" updates the state, and any other reply is ignored without a
            // message.
            if (verifiedBean.Result.equals("1")) {
                verifiedState = verifiedBean.Data;
                if (verifiedState == 1) {
                    tvVerified.setText("已认证");
                } else if (verifiedState == 0) {
                    tvVerified.setText("未认证");
                }
            }

        }
    }
}
