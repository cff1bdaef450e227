// Stand-in for the QQ Open SDK (com.tencent.tauth.Tencent), which the registry does not serve.
// There is no QQ app here: a share answers onError with "QQ is not installed".
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    /** Error code of a share that found no QQ app. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static boolean permissionGranted;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    /** Whether the user allowed the SDK to read shared files. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                    new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null)));
        }
    }
}
