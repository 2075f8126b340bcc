package com.telvolor.sqdby;

import android.app.Application;

/**
 * The application: gives code without a screen (the network client) its context.
 */
public class App extends Application {
    private static App instance;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
