package com.telvolor.sqdby.view.callback;

/**
 * requestCode lets one listener tell apart replies to several requests.
 */
public interface ResultCallback<T> {
    void onResult(T t, int requestCode);
}
