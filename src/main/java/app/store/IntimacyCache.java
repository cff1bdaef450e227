/*
 * Keeps intimacy values between user pairs in MMKV as one JSON map of String to String under
 * "dia_intimacy_map", keyed "from_to". Each read parses the whole map; each write parses it,
 * merges the new entry and rewrites the whole map.
 */
package app.store;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import config.AppConfig;
import reflect.TypeReference;
import config.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class IntimacyCache {


    /**
     * Returns -1 when nothing is stored, the JSON fails to parse, the pair is absent or its value
     * is not an integer. Keys are directional, so (3, 7) reads "3_7" and never "7_3".
     */
    public static int getIntimacy(int from, int to) {
        String json = MMKV.defaultMMKV().decodeString("dia_intimacy_map");
        if (TextUtils.isEmpty(json)) return -1;
        try {
            Map<String, String> map = new Gson().fromJson(json, new TypeReference<HashMap<String, String>>() {
            }.getType());

            if (map == null) return -1;
            String intimacy = map.get(from + "_" + to);
            if (TextUtils.isEmpty(intimacy)) {
                return -1;
            }
            try {
                return Integer.parseInt(intimacy);
            } catch (NumberFormatException e) {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }

    }

    public static void saveIntimacy(String intimacy, int from, int to) {
        if (TextUtils.isEmpty(intimacy)) return;
        AppConfig.IntimacyConfig intimacyConfig = AppUtils.getIntimacyConfig();
        if (intimacyConfig != null) {
            int value = 0;
            try {
                value = Integer.parseInt(intimacy);
            } catch (NumberFormatException e) {
                return;
            }
            // Only values above the configured threshold are kept: with threshold 10, "10" is
            // dropped and "11" is saved. A dropped value, or a missing config, leaves any earlier
            // entry unchanged.
            if (value <= intimacyConfig.threshold) return;
            String key = from + "_" + to;
            Map<String, String> map = new HashMap<>();
            String json = MMKV.defaultMMKV().decodeString("dia_intimacy_map");
            if (!TextUtils.isEmpty(json)) {
                try {
                    Map<String, String> stored = new Gson().fromJson(json, new TypeReference<HashMap<String, String>>() {
                    }.getType());
                    if (stored != null) {
                        map.putAll(stored);
                    }
                } catch (Exception e) {
                    // An unreadable stored map is logged and replaced by a map holding only the
                    // new entry.
                    e.printStackTrace();
                }
            }
            map.put(key, intimacy);
            MMKV.defaultMMKV().encode("dia_intimacy_map", new Gson().toJson(map));
        }
    }
}
