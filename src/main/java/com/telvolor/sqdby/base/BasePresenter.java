package com.telvolor.sqdby.base;

/**
 * Base of every presenter: holds the view that replies go to. A presenter that no screen
 * attached (made inside an adapter) has no view, and its replies are dropped.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
