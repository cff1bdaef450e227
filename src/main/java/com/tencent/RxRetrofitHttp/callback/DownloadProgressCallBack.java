package com.tencent.RxRetrofitHttp.callback;

import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * What a download reports to, on the main thread: onStart, then update while bytes arrive (only
 * when the server gives a length), then onComplete with the saved file's path, or onError. T is
 * unused; the app writes DownloadProgressCallBack&lt;String&gt;.
 */
public abstract class DownloadProgressCallBack<T> {

    public abstract void onStart();

    public abstract void update(long bytesRead, long contentLength, boolean done);

    public abstract void onComplete(String path);

    public abstract void onError(ApiException e);
}
