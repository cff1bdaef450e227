package com.tencent.RxRetrofitHttp.request;

import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST request. The body is, in this order of choice: the JSON given to upJson (the params then
 * go in the query string), a multipart form when a param is a file, or a url-encoded form.
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    /** Sends the text as the body, as application/json. */
    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /** Adds a file part named after the file; the callback gets its upload progress. */
    public PostRequest params(String key, File file, UIProgressResponseCallBack callBack) {
        params.put(key, file, file.getName(), callBack);
        return this;
    }

    @Override
    protected Request buildRequest(HttpUrl httpUrl, HttpParams allParams, Request.Builder builder) {
        if (json != null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : allParams.urlParamsMap.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder.url(urlBuilder.build()).post(RequestBody.create(json, JSON)).build();
        }
        RequestBody body;
        if (!allParams.fileParamsMap.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : allParams.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, HttpParams.FileWrapper> param : allParams.fileParamsMap.entrySet()) {
                HttpParams.FileWrapper file = param.getValue();
                multipart.addFormDataPart(param.getKey(), file.fileName, new ProgressFileBody(file.file, file.callBack));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : allParams.urlParamsMap.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        return builder.url(httpUrl).post(body).build();
    }
}
