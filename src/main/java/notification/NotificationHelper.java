package notification;

import android.content.Context;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

/**
 * Whether the app's own message notifications may sound (switched off while a voice recording
 * runs). The choice is kept under "notification_enabled".
 */
public class NotificationHelper {
    public static void setEnabled(Context context, boolean enabled) {
        SharedPreferencesUtils.saveBoolean(context, "notification_enabled", enabled);
    }
}
