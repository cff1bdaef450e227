package com.tencent.RxRetrofitHttp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.cache.converter.IDiskConverter;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.DownloadRequest;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.OkHttpClient;

/**
 * The app's HTTP client on OkHttp: starts requests (post, get, downLoad) and holds the settings
 * they share (timeouts, retries, common headers and params), set through the chain on
 * getInstance().
 * <p>
 * Requests run on OkHttp's threads; every callback runs on the main thread. Relative URLs are
 * joined to BaseNetWorkAllApi.baseUrlIP when the request is sent. The Application must call
 * init(Application) first; the accessToken(true) option reads the token from its preferences.
 */
public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private static Context appContext;
    private static Handler mainHandler;
    // Clients built from this one share its connection pool and threads.
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private String debugTag = "EasyHttp";
    private boolean debug;
    private long readTimeOut = 60_000;
    private long writeTimeOut = 60_000;
    private long connectTimeout = 60_000;
    private int retryCount;
    private HostnameVerifier hostnameVerifier;
    private OkHttpClient client;

    private EasyHttp() {
    }

    /** Keeps the application context and puts the gift directory under the app's files. */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
        BaseConstants.Save_gift_path = new File(appContext.getFilesDir(), "gift").getPath() + File.separator;
    }

    /** The application context given to init, or null before init. */
    public static Context getContext() {
        return appContext;
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    /** Runs the task on the main thread, after the tasks posted before it. */
    public static synchronized void runOnMain(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    /** When on, each request's method, URL and outcome is logged under the tag. */
    public EasyHttp debug(String tag, boolean isDebug) {
        debugTag = tag;
        debug = isDebug;
        return this;
    }

    /** Read timeout in milliseconds. */
    public synchronized EasyHttp setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        client = null;
        return this;
    }

    /** Write timeout in milliseconds. */
    public synchronized EasyHttp setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        client = null;
        return this;
    }

    /** Connect timeout in milliseconds. */
    public synchronized EasyHttp setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    /** How many times a request that failed to reach the server is sent again. */
    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    /**
     * Sets the server address that relative URLs are joined to. There is one such address,
     * BaseNetWorkAllApi.baseUrlIP, so this writes it and rebuilds the page addresses.
     */
    public EasyHttp setBaseUrl(String baseUrl) {
        if (baseUrl != null) {
            BaseNetWorkAllApi.baseUrlIP = baseUrl;
            BaseNetWorkAllApi.refreshUrl();
        }
        return this;
    }

    // No request reads from a response cache, so the three cache settings are accepted and unused.
    public EasyHttp setCacheDiskConverter(IDiskConverter converter) {
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        return this;
    }

    public EasyHttp setCacheVersion(int cacheVersion) {
        return this;
    }

    public synchronized EasyHttp setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
        client = null;
        return this;
    }

    /** Adds headers sent with every request; a header of the same name is replaced. */
    public EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    /** Adds params sent with every request; a param of the same name is replaced. */
    public EasyHttp addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = BASE_CLIENT.newBuilder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            if (hostnameVerifier != null) {
                builder.hostnameVerifier(hostnameVerifier);
            }
            client = builder.build();
        }
        return client;
    }

    public void log(String message) {
        if (debug) {
            Log.d(debugTag, message);
        }
    }
}
