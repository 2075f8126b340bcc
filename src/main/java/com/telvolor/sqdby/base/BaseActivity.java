package com.telvolor.sqdby.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.telvolor.sqdby.view.callback.ResultCallback;

/**
 * Base screen: sets the layout, binds its views, makes the presenter and attaches this screen to
 * it, then runs initParams and initData.
 */
public abstract class BaseActivity<P extends BasePresenter, T> extends AppCompatActivity {
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        if (presenter != null && this instanceof ResultCallback) {
            presenter.attachView(this);
        }
        initParams(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initParams(@Nullable Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initPresenter();
}
