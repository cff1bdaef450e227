/*
 * Stand-in for the ARouter routing library: its route tables are generated at build time and
 * found by scanning the APK, which this build has not got. This small replacement finds the
 * activity registered in the manifest whose @Route path matches, and starts it with the extras.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;

public final class ARouter {
    private static final ARouter instance = new ARouter();
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static ARouter getInstance() {
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(application, path);
    }
}
