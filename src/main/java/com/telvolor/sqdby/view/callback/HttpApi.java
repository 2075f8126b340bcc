package com.telvolor.sqdby.view.callback;

import a.a.l;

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
    l<String> postFormStrings(@Url String url, @FieldMap Map<String, String> map);

    @POST
    @FormUrlEncoded
    l<String> postFormObjects(@Url String url, @FieldMap Map<String, Object> map);

    @GET
    l<String> getQueryStrings(@Url String url, @QueryMap Map<String, String> map);

    @GET
    l<String> getQueryObjects(@Url String url, @QueryMap Map<String, Object> map);


}
