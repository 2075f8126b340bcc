/*
 * Four generic Retrofit calls, each taking the full URL per call and returning the reply body as
 * an RxJava Observable of String. The POST variants send the map as form fields and the GET
 * variants as query parameters.
 */
package com.telvolor.sqdby.view.callback;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpApi {
    @POST
    @FormUrlEncoded
    Observable<String> postFormStrings(@Url String url, @FieldMap Map<String, String> map);

    @POST
    @FormUrlEncoded
    Observable<String> postFormObjects(@Url String url, @FieldMap Map<String, Object> map);

    @GET
    Observable<String> getQueryStrings(@Url String url, @QueryMap Map<String, String> map);

    @GET
    Observable<String> getQueryObjects(@Url String url, @QueryMap Map<String, Object> map);


}
