package com.telvolor.sqdby.view.callback;

/**
 * requestCode lets one listener tell apart replies to several requests.
 */
public interface ResultCallback<T> {
    void onResult(T t, int requestCode);

    /**
     * The request failed (no connection, or a reply that doesn't parse).
     */
    default void onError(Throwable e, int requestCode) {
    }
}
