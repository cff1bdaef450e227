package com.tencent.RxRetrofitHttp.request;

import android.content.Context;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.CallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * What post and get requests share: the params and headers chain, the accessToken and timeStamp
 * options, and execute, which sends the request and reports to a CallBack on the main thread.
 * <p>
 * Params and headers are merged in this order, a later one replacing an earlier one of the same
 * name: EasyHttp's common ones, then "token" (accessToken) and "timestamp" (timeStamp), then
 * the request's own.
 */
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    private boolean accessToken;
    private boolean timeStamp;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return self();
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return self();
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public R headers(HttpHeaders httpHeaders) {
        headers.put(httpHeaders);
        return self();
    }

    /**
     * When true, the logged-in user's token (preference "token", saved at login) is sent as the
     * "token" param and header. Nothing is added when no token is saved.
     */
    public R accessToken(boolean accessToken) {
        this.accessToken = accessToken;
        return self();
    }

    /** When true, the current time in milliseconds is sent as the "timestamp" param. */
    public R timeStamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return self();
    }

    /** Builds the OkHttp request from the resolved URL and the merged params. */
    protected abstract Request buildRequest(HttpUrl httpUrl, HttpParams allParams, Request.Builder builder);

    /** Sends the request; see CallBack for what is reported, always on the main thread. */
    public <T> void execute(final CallBack<T> callBack) {
        EasyHttp.runOnMain(callBack::onStart);
        EasyHttp easyHttp = EasyHttp.getInstance();
        HttpParams allParams = new HttpParams();
        allParams.put(easyHttp.getCommonParams());
        HttpHeaders allHeaders = new HttpHeaders();
        allHeaders.put(easyHttp.getCommonHeaders());
        Context context = EasyHttp.getContext();
        if (accessToken && context != null) {
            String token = SharedPreferencesUtils.getString(context, "token", "");
            if (token != null && !token.isEmpty()) {
                allParams.put("token", token);
                allHeaders.put("token", token);
            }
        }
        if (timeStamp) {
            allParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
        }
        allParams.put(params);
        allHeaders.put(headers);

        HttpUrl httpUrl = resolveUrl(url);
        if (httpUrl == null) {
            deliverError(callBack, new ApiException("Bad URL: " + BaseNetWorkAllApi.baseUrlIP + " + " + url, null));
            return;
        }
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : allHeaders.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        send(buildRequest(httpUrl, allParams, builder), callBack, easyHttp.getRetryCount());
    }

    private <T> void send(final Request request, final CallBack<T> callBack, final int retriesLeft) {
        final EasyHttp easyHttp = EasyHttp.getInstance();
        easyHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0) {
                    send(request, callBack, retriesLeft - 1);
                    return;
                }
                easyHttp.log(request.method() + " " + request.url() + " failed: " + e);
                deliverError(callBack, new ApiException("Network error: " + e.getMessage(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                easyHttp.log(request.method() + " " + request.url() + " -> " + response.code());
                try (ResponseBody body = response.body()) {
                    String text = body != null ? body.string() : "";
                    if (response.isSuccessful()) {
                        deliverSuccess(callBack, text);
                    } else {
                        deliverError(callBack, new ApiException("HTTP " + response.code() + " " + response.message(), null));
                    }
                } catch (IOException e) {
                    deliverError(callBack, new ApiException("Network error: " + e.getMessage(), e));
                }
            }
        });
    }

    /** A full http(s) URL as it is; anything else is a path joined to baseUrlIP. */
    static HttpUrl resolveUrl(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return HttpUrl.parse(url);
        }
        return HttpUrl.parse(BaseNetWorkAllApi.baseUrlIP + url);
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliverSuccess(final CallBack<T> callBack, final String body) {
        // The raw body goes to every T; see CallBack.
        EasyHttp.runOnMain(() -> {
            callBack.onSuccess((T) body);
            callBack.onCompleted();
        });
    }

    static <T> void deliverError(final CallBack<T> callBack, final ApiException e) {
        EasyHttp.runOnMain(() -> {
            callBack.onError(e);
            callBack.onCompleted();
        });
    }
}
