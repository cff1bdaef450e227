package com.tencent.RxRetrofitHttp.callback;

import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * What a request's execute reports to, always on the main thread: onStart before the request goes
 * out, then onSuccess with the response body or onError, then onCompleted.
 * <p>
 * The body is handed over as the raw response text whatever T is: the app's callbacks take String
 * (and parse {code, msg, data} themselves) or Object/Any? (and ignore it).
 */
public abstract class CallBack<T> {

    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);
}
