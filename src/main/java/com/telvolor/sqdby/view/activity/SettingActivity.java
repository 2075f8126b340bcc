/*
 * Settings screen whose clicks are dispatched by view id in onViewClicked(View). Return closes it,
 * two rows open other screens, clear-cache shows a toast, and sign-out stores 0 under "UserID"
 * before opening the login screen. The title is set in initParams, and ButterKnife.bind in
 * onCreate wires the view fields and click handlers. The SpareApiC presenter is created, but its
 * results go to an onResult that does nothing.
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
import com.telvolor.sqdby.presenter.SpareApiC;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

public class SettingActivity extends BaseActivity<SpareApiC, Object> implements ResultListener<Object> {

    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        titleName.setText("设置");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        presenter = new SpareApiC();
    }

    @Override
    public void onResult(Object o, int requestCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * All five ids share this handler, so a new clickable row needs both an id here and a case in
     * the switch.
     */
    @OnClick({R.id.sign_out, R.id.return_button, R.id.change_Password_rl, R.id.clear_cache_rl, R.id.about_us_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_button:
                finish();
                break;
            case R.id.about_us_rl:
                ToastUtils.startActivity(this, AboutUsActivity.class);
                break;
            case R.id.change_Password_rl:
                ToastUtils.startActivity(this, ChangePasswordActivity.class);
                break;
            case R.id.clear_cache_rl:
                // Only a toast is shown; this branch touches no storage.
                ToastUtils.showToast(this, "缓存以清除");
                break;
            case R.id.sign_out:
                // 0 is also the default VerifiedActivity passes to SpUtils.get for "UserID", so
                // after sign-out that read yields 0, the same as when nothing was stored.
                SpUtils.put(this, "UserID", 0);
                ToastUtils.startActivity(this, LoginActivity.class);
                break;
        }
    }
}
