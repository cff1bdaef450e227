/*
 * Builds a GET request: buildRequest copies each entry of the merged params' urlParamsMap into the
 * query string of the given URL and sends no body, so entries in fileParamsMap are never read
 * here.
 */
package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET request; its params go in the query string.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(HttpUrl httpUrl, HttpParams allParams, Request.Builder builder) {
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // addQueryParameter appends rather than replaces, so a key already in the base URL's query
        // ends up in it twice.
        for (Map.Entry<String, String> param : allParams.urlParamsMap.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
