package com.tencent.RxRetrofitHttp.body;

/**
 * Upload progress of one file, delivered on the main thread. done is true on the last call, when
 * bytesRead equals contentLength. Not called for an empty file.
 */
public abstract class UIProgressResponseCallBack {

    public abstract void onUIResponseProgress(long bytesRead, long contentLength, boolean done);
}
