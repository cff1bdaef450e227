package com.torteren.secondmoveliveproject.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;

import model.UserAssetsResponse;

/**
 * Keeps the logged-in user's profile (MinePersonalBean) as JSON in SharedPreferences, with a copy
 * in memory. A login reply is stored in the same shape: its user fields plus the token.
 */
public class UserInfoHelper {
    private static final String PREFS = "user_info";
    private static final String KEY = "personal_bean";
    private static MinePersonalBean current;

    /** The stored profile; with none, an empty bean whose getData() is null. */
    public static synchronized MinePersonalBean getUserInfo(Context context) {
        if (current == null) {
            String json = prefs(context).getString(KEY, "");
            if (!TextUtils.isEmpty(json)) {
                current = new Gson().fromJson(json, MinePersonalBean.class);
            }
        }
        return current != null ? current : new MinePersonalBean();
    }

    /** Saves the raw APP_getMessage reply. */
    public static void saveUserInfo(Context context, String json) {
        saveUserInfo(context, new Gson().fromJson(json, MinePersonalBean.class));
    }

    public static void saveUserInfo(Context context, LoginUserBean bean) {
        Gson gson = new Gson();
        MinePersonalBean personal = new MinePersonalBean();
        personal.code = bean.code;
        personal.msg = bean.msg;
        LoginUserBean.DataBean data = bean.getData();
        if (data != null) {
            // The login user carries the same server field names as the profile.
            personal.setData(gson.fromJson(gson.toJson(data.getUser()), MinePersonalBean.DataBean.class));
            if (personal.getData() == null) personal.setData(new MinePersonalBean.DataBean());
            personal.getData().setToken(data.getToken());
        }
        saveUserInfo(context, personal);
    }

    public static synchronized void saveUserInfo(Context context, MinePersonalBean bean) {
        if (bean == null) return;
        current = bean;
        prefs(context).edit().putString(KEY, new Gson().toJson(bean)).apply();
    }

    /** Logout: forgets the profile. */
    public static synchronized void clear(Context context) {
        current = null;
        prefs(context).edit().remove(KEY).apply();
    }

    /** A profile with data is held in memory (see AppUtils.isLoggedIn). */
    public static synchronized boolean hasUser() {
        return current != null && current.getData() != null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Saves the raw GET_FIRST_RECHARGE reply (the first-recharge offer) next to the profile. */
    public static void saveUserAssets(Context context, String json) {
        prefs(context).edit().putString(KEY_ASSETS, json).apply();
    }

    /** The saved first-recharge offer, or null when none was saved. */
    public static UserAssetsResponse getUserAssets(Context context) {
        String json = prefs(context).getString(KEY_ASSETS, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserAssetsResponse.class);
    }

    private static final String KEY_ASSETS = "user_assets";

    /** The link the app shares (profile, circle invite poster, invite): its share page. */
    public static String getShareUrl() {
        return com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.HTML_SHARE;
    }

    /** The system config (SystemConfigHelper); an empty one before it is loaded. */
    public static model.SystemConfigBean getConfig(Context context) {
        model.SystemConfigBean config = SystemConfigHelper.getConfig();
        return config != null ? config : new model.SystemConfigBean();
    }
}
