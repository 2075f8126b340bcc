package com.telvolor.sqdby.utlis;

import com.telvolor.sqdby.App;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.view.callback.HttpApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit client, against the server that the base_url setting names.
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private final HttpApi httpApi;

    private RetrofitManager() {
        httpApi = new Retrofit.Builder()
                .baseUrl(App.get().getString(R.string.base_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }
}
