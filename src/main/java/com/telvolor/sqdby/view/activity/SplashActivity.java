package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.telvolor.sqdby.R;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.VerSionBean;
import com.telvolor.sqdby.presenter.VersionPresenter;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.view.callback.ResultListener;

import java.util.HashMap;

/**
 * 启动页: asks for the current version, then opens MainActivity, with the update extras when
 * the server names a newer version than this app's.
 */
public class SplashActivity extends BaseActivity<VersionPresenter, Object> implements ResultListener<Object> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("VersionsId", 1);
        presenter.getVersionById(JsonUtils.toJson(map), 1);
    }

    @Override
    protected void initPresenter() {
        presenter = new VersionPresenter();
    }

    @Override
    public void onResult(Object o, int requestCode) {
        VerSionBean bean = (VerSionBean) o;
        Intent intent = new Intent(this, MainActivity.class);
        if ("1".equals(bean.Result) && bean.Data.VersionsCode > versionCode()) {
            intent.putExtra("Versions", 1)
                    .putExtra("http", bean.Data.Url)
                    .putExtra("ver", bean.Data.VersionsName);
        }
        startActivity(intent);
        finish();
    }

    private int versionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public void onError(Throwable e, int requestCode) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
