package com.telvolor.sqdby.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.telvolor.sqdby.view.callback.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's reply to its view as onResult(reply, requestCode). A reply that arrives
 * after the view's page has lost its views, or its screen is destroyed, is dropped.
 */
public class CallbackObserver<T> implements Observer<T> {
    private final ResultCallback view;
    private final int requestCode;

    public CallbackObserver(ResultCallback view, int requestCode) {
        this.view = view;
        this.requestCode = requestCode;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(T t) {
        if (live()) {
            view.onResult(t, requestCode);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("CallbackObserver", "request " + requestCode + " failed", e);
        if (live()) {
            view.onError(e, requestCode);
        }
    }

    @Override
    public void onComplete() {
    }

    private boolean live() {
        if (view instanceof Fragment) {
            return ((Fragment) view).getView() != null;
        }
        return view != null && !(view instanceof Activity && ((Activity) view).isDestroyed());
    }
}
