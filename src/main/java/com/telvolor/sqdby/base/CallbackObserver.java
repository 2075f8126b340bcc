package com.telvolor.sqdby.base;

import android.util.Log;

import com.telvolor.sqdby.view.callback.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's reply to its view as onResult(reply, requestCode).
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
        if (view != null) {
            view.onResult(t, requestCode);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("CallbackObserver", "request " + requestCode + " failed", e);
        if (view != null) {
            view.onError(e, requestCode);
        }
    }

    @Override
    public void onComplete() {
    }
}
