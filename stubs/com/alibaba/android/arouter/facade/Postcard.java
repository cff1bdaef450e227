/*
 * Stand-in for the ARouter routing library: its route tables are generated at build time and
 * found by scanning the APK, which this build has not got. This small replacement finds the
 * activity registered in the manifest whose @Route path matches, and starts it with the extras.
 */
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;

public final class Postcard {
    private final Context application;
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(Context application, String path) {
        this.application = application;
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public void navigation() {
        navigation(application);
    }

    /** Starts the route's activity; logs and does nothing when no activity has the path. */
    public void navigation(Context context) {
        Class<?> target = find(context);
        if (target == null) {
            Log.w("ARouter", "There is no route matched the path " + path);
            return;
        }
        Intent intent = new Intent(context, target).putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private Class<?> find(Context context) {
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ARouter", e);
            return null;
        }
        for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
            try {
                Class<?> type = Class.forName(info.name);
                Route route = type.getAnnotation(Route.class);
                if (route != null && route.path().equals(path)) {
                    return type;
                }
            } catch (ClassNotFoundException e) {
                // An activity of the manifest that is not in this build.
            }
        }
        return null;
    }
}
