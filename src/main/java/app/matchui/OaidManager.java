/*
 * Caches the device's OAID in a static field, backed by the "sp_oaid" preference. The in-memory
 * value is read first, then the saved preference, and only then the OAID library is asked.
 */
package app.matchui;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

public class OaidManager {
    public static String oaid = "";

    public static String getOaid() {
        return oaid;
    }

    public static String setOaid(String oaid) {
        OaidManager.oaid = oaid;
        return oaid;
    }

    public static String loadOaid(Context context) {
        // The preference is read only while the in-memory value is empty; a non-empty value is
        // never refreshed from storage.
        if (TextUtils.isEmpty(oaid)) {
            oaid = SharedPreferencesUtils.getString(context, "sp_oaid", "");
        }
        return oaid;
    }

    public static void fetchOaid(Context context, OaidCallback callback) {
        if (TextUtils.isEmpty(oaid)) {
            oaid = SharedPreferencesUtils.getString(context, "sp_oaid", "");
        }
        // A cached or saved id is handed to the callback at once, on the calling thread, and the
        // library is not called.
        if (!TextUtils.isEmpty(oaid)) {
            callback.onOaid(oaid);
            return;
        }
        com.github.gzuliyujiang.oaid.DeviceID.getOAID(context, new com.github.gzuliyujiang.oaid.IGetter() {
            @Override
            public void onOAIDGetComplete(String value) {
                // A successful result is saved, so the next launch finds it in preferences.
                setOaid(value);
                SharedPreferencesUtils.saveString(context, "sp_oaid", getOaid());
                callback.onOaid(getOaid());
            }

            @Override
            public void onOAIDGetError(Exception e) {
                // On error a fixed value is kept in memory only and is not saved, so a later
                // process start asks the library again.
                setOaid("aaaaaaaa-aaaa-aaaa-aaaa-aaaaaaaaaaaa");
                callback.onOaid(getOaid());
            }
        });
    }

    public interface OaidCallback {
        void onOaid(String oaid);
    }
}
