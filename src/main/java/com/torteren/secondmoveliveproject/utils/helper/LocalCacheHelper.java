package com.torteren.secondmoveliveproject.utils.helper;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * Keeps the user's one-key-hi greeting groups (the JSON of the group list OneKeyHiViewModel last
 * loaded; "" when there are none) in the preferences, for the greeting buttons to read.
 */
public class LocalCacheHelper {

    public static void saveGroupList(String json) {
        SharedPreferencesUtils.saveString(BaseAppLication.getContext(), "one_key_hi_groups", json);
    }

    public static String getOneKeyHiGroupJson() {
        return SharedPreferencesUtils.getString(BaseAppLication.getContext(), "one_key_hi_groups", "");
    }
}
