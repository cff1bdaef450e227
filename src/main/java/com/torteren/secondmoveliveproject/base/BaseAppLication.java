package com.torteren.secondmoveliveproject.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.RxRetrofitHttp.EasyHttp;

import java.util.ArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * The application: the static context, the activity in front, the main thread's handler and the
 * flags that screens share. SDK and network setup waits for init(), which the splash calls once
 * the user has accepted the privacy policy.
 */
public class BaseAppLication extends Application {
    private static BaseAppLication instance;
    private static Handler mainHandler;
    private static long mainThreadId;
    private static Activity currentActivity;

    /** The definitions ("types") a new profile can take, loaded by UserViewModel. */
    public static ArrayList<String> definitionList = new ArrayList<>();
    /** False while a gift animation plays, so that the next one waits. */
    public static boolean canPlayGift = true;
    /** Set when a chat page has closed. */
    public static boolean chatPageClosed;

    /** The text of the default greeting ("say hi"). */
    public String sayHiText;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        mainHandler = new Handler(Looper.getMainLooper());
        mainThreadId = Process.myTid();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    /**
     * Sets up the network module. (The main page restores the server address and store flag
     * that an earlier app_load saved.)
     */
    public void init() {
        EasyHttp.init(this);
    }

    public static BaseAppLication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }

    /**
     * Accepts the host of the app's own server, whatever its certificate names; any other host
     * goes through the platform's check.
     */
    public static class BaseUrlHostnameVerifier implements HostnameVerifier {
        private final String host;

        public BaseUrlHostnameVerifier(String baseUrl) {
            this.host = Uri.parse(baseUrl).getHost();
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return hostname.equals(host) || HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
