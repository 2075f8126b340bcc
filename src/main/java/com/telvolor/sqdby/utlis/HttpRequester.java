package com.telvolor.sqdby.utlis;

import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求类
 */
public class HttpRequester {

    /**
     * All methods are static, and instances carry no state.
     */
    public HttpRequester() {

    }

    /**
     * 请求并自动解析返回的json
     * @param url
     * @param requestParams
     * @param clazz T
     * @param observer
     * */
    public static <T> void getParsed(String url, Map<String, String> requestParams, final Class clazz,
                                     Observer<T> observer) {
        // clazz must match the observer's T. Because the Class is raw, a mismatch still compiles
        // and surfaces only when the observer uses the value. subscribeOn takes effect wherever it
        // sits in the chain. Parsing happens upstream of observeOn, so only the observer callbacks
        // move to the main thread.
        ResponseTransformer.getParsed(url, requestParams, clazz, RetrofitManager.getInstance().getHttpApi())
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程接收结果
                .subscribeOn(Schedulers.io()) // 指定发起请求的线程
                .subscribe(observer);
    }

    /**
     * 请求并自动解析返回的json
     * @param url
     * @param requestParams
     * @param clazz T
     * @param observer
     * */
    public static <T> void postParsed(String url, Map<String, String> requestParams, final Class clazz,
                                     Observer<T> observer) {
        ResponseTransformer.postParsed(url, requestParams, clazz, RetrofitManager.getInstance().getHttpApi())
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程接收结果
                .subscribeOn(Schedulers.io()) // 指定发起http请求的线程
                .subscribe(observer);// 发起请求订阅

    }

    /**
     * 请求并自动解析返回的json
     * @param url
     * @param requestParams
     * @param clazz T
     * @param observer
     * */
    public static <T> void getParsedObjects(String url, Map<String, Object> requestParams, final Class clazz,
                                     Observer<T> observer) {
        ResponseTransformer.getParsedObjects(url, requestParams, clazz, RetrofitManager.getInstance().getHttpApi())
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程接收结果
                .subscribeOn(Schedulers.io()) // 指定发起请求的线程
                .subscribe(observer);
    }

    /**
     * 请求并自动解析返回的json
     * @param url
     * @param requestParams
     * @param clazz T
     * @param observer
     * */
    public static <T> void postParsedObjects(String url, Map<String, Object> requestParams, final Class clazz,
                                      Observer<T> observer) {
        ResponseTransformer.postParsedObjects(url, requestParams, clazz, RetrofitManager.getInstance().getHttpApi())
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程接收结果
                .subscribeOn(Schedulers.io()) // 指定发起http请求的线程
                .subscribe(observer);// 发起请求订阅

    }

    /**
     * The raw body string is delivered without the Result and Data handling of the parsed
     * variants.
     */
    public static void getString(String url, Map<String, String> params, Observer<String> observer) {
        RetrofitManager.getInstance().getHttpApi().getQueryStrings(url, params)
                .subscribeOn(Schedulers.io()) // 请求所在线程
                .observeOn(AndroidSchedulers.mainThread()) // 主线程 结果
                .subscribe(observer);
    }

    /**
     * 发送请求并返回原始字符串
     * */
    public static void postString(String url, Map<String, Object> params, Observer<String> observer) {
        // This goes through postFormObjects, the same call postParsedObjects uses, and delivers the
        // unparsed body.
        RetrofitManager.getInstance().getHttpApi().postFormObjects(url, params)
                .subscribeOn(Schedulers.io()) // 请求所在线程
                .observeOn(AndroidSchedulers.mainThread()) // 主线程 结果
                .subscribe(observer);
    }

}
