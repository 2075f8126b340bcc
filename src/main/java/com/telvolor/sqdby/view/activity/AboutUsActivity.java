package com.telvolor.sqdby.view.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.presenter.SpareApiA;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity<SpareApiA, Object> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_name)).setText("关于我们");
        findViewById(R.id.return_button).setOnClickListener(v -> finish());
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.app_name) + " V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            ((TextView) findViewById(R.id.tv_content)).setText(R.string.app_name);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        presenter = new SpareApiA();
    }
}
