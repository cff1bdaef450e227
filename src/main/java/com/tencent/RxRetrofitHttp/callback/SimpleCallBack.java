package com.tencent.RxRetrofitHttp.callback;

/**
 * The plain callback most requests use: override onSuccess and onError. See CallBack for the
 * order and thread of the calls.
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {
}
