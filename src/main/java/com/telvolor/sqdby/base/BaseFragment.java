package com.telvolor.sqdby.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvolor.sqdby.view.callback.ResultCallback;

/**
 * Base tab or page: inflates getLayoutId() (subclasses bind it), makes the presenter and attaches
 * this fragment to it, then runs initView and initData once the views are bound.
 */
public abstract class BaseFragment<P extends BasePresenter, T> extends Fragment {
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initPresenter();
        if (presenter != null && this instanceof ResultCallback) {
            presenter.attachView(this);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initPresenter();
}
