package com.telvolor.sqdby.utlis;

import android.util.Log;

import java.util.Map;

import com.google.gson.Gson;
import com.telvolor.sqdby.view.callback.HttpApi;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.http.Url;

/**
 * 网络请求返回的类统一转换形式
 */
public class ResponseTransformer {
    /**
     * 对网络请求结果进行预处理
     * clazz:自定义Class对象
     * */
    public static <T> Observable<T> parseResult(Observable<String> call, final Class<T> clazz) {
        // The Gson work runs inside map, so a malformed body or a type mismatch in the final
        // fromJson reaches the subscriber as onError.
        return call.map(new Function<String, T>() {
            @Override
            public T apply(String stringValue) throws Exception {
                return parse(stringValue);
            }

            @SuppressWarnings("WeakerAccess")
            T parse(String result) {
                Gson gson = new Gson();
                // A new Gson is made for each response. The untyped Map is used only to read the
                // Result field.
                Map map = gson.fromJson(result, Map.class);

                // Result不为1时去掉Data后再解析
                try {
                    // Result may arrive as a string or as a number. When it is not 1, Data is
                    // removed before the typed parse, so that field keeps its default. Any
                    // exception in this check is swallowed, and the body is then parsed as it was
                    // received.
                    Object result2 = map.get("Result");
                    if (result2 instanceof String) {
                        if (!"1".equals(result2)) {
                            map.remove("Data");
                            result = gson.toJson(map);
                        }
                    } else {
                        if (((Number) result2).intValue() != 1) {
                            map.remove("Data");
                            result = gson.toJson(map);
                        }
                    }
                } catch (Exception e) {

                }

                // Every body is written to the log at error level under the tag "after".
                Log.e("after", result);
                return gson.fromJson(result, clazz);
            }
        });
    }

    /**
     * 请求数据并自动解析
     * @param url 网络请求地址
     * @param paraMap Map类型数据
     * @param clazz 自定义Class对象
     * @param api 统一接口
     * */
    public static <T> Observable<T> getParsed(@Url String url, Map<String, String> paraMap, Class<T> clazz, HttpApi api) {
        // The four helpers differ only in which HttpApi call supplies the body.
        return parseResult(api.getQueryStrings(url, paraMap), clazz);
    }

    /**
     * 请求数据并自动解析
     * @param url 网络请求地址
     * @param paraMap Map类型数据
     * @param clazz 自定义Class对象
     * @param api 统一接口
     * */
    public static <T> Observable<T> getParsedObjects(@Url String url, Map<String, Object> paraMap, Class<T> clazz, HttpApi api) {
        return parseResult(api.getQueryObjects(url, paraMap), clazz);
    }

    /**
     * 请求数据并自动解析
     * @param url 网络请求地址
     * @param paraMap Map类型数据
     * @param clazz 自定义Class对象
     * @param api 统一接口
     * */
    public static <T> Observable<T> postParsed(@Url String url, Map<String, String> paraMap, Class<T> clazz, HttpApi api) {
        return parseResult(api.postFormStrings(url, paraMap), clazz);
    }

    /**
     * 请求数据并自动解析
     * @param url 网络请求地址
     * @param paraMap Map类型数据
     * @param clazz 自定义Class对象
     * @param api 统一接口
     * */
    public static <T> Observable<T> postParsedObjects(@Url String url, Map<String, Object> paraMap, Class<T> clazz, HttpApi api) {
        return parseResult(api.postFormObjects(url, paraMap), clazz);
    }

}
