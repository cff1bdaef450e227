/*
 * Static helpers that keep app settings in SharedPreferences and push them into AppConfig,
 * EasyHttp and BaseNetWorkAllApi. The system config is cached in a static field. getConfig parses
 * the stored JSON on first use and applies its app config, and saveConfig updates the cache, the
 * stored JSON and the applied config together.
 */
package com.torteren.secondmoveliveproject.utils.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import config.AppConfig;
import config.AppUtils;
import model.SystemConfigBean;

public class SystemConfigHelper {
    public static SystemConfigBean config;

    public static void setDomainEnabled(boolean enabled) {
        AppConfig.domainEnabled = enabled;
    }

    public static void setBaseUrl(String url) {
        EasyHttp.getInstance().setBaseUrl(url);
    }

    public static void saveStoreFlag(boolean enabled) {
        SharedPreferencesUtils.saveBoolean(BaseAppLication.getContext(), "store", enabled);
    }

    public static void loadStoreFlag() {
        // The current AppConfig value is the default, so it is kept when nothing was saved.
        AppConfig.storeEnabled = SharedPreferencesUtils.getBoolean(BaseAppLication.getContext(), "store", AppConfig.storeEnabled);
    }

    public static void saveStoreUrl(String url) {
        // refreshUrl runs before the URL is stored and baseUrlIP is not changed here;
        // restoreBaseUrl is what loads the stored value into baseUrlIP.
        BaseNetWorkAllApi.refreshUrl();
        SharedPreferencesUtils.saveString(BaseAppLication.getContext(), "store_url", url);
    }

    public static void restoreBaseUrl() {
        BaseNetWorkAllApi.baseUrlIP =  SharedPreferencesUtils.getString(BaseAppLication.getContext(), "store_url", BaseNetWorkAllApi.baseUrlIP);
        BaseNetWorkAllApi.refreshUrl();
    }

    public static SystemConfigBean getConfig() {
        // With no stored JSON, config stays null and is returned as null, and the lookup repeats
        // on the next call.
        if (config == null) {
            String json = SharedPreferencesUtils.getString(BaseAppLication.getContext(), "system_config", "");
            if (!TextUtils.isEmpty(json)) {
                config = new Gson().fromJson(json, SystemConfigBean.class);
                AppUtils.applyConfig(config.getAppConfig());
            }
        }
        return config;
    }

    public static void saveConfig(SystemConfigBean config) {
        SystemConfigHelper.config = config;
        SharedPreferencesUtils.saveString(BaseAppLication.getContext(), "system_config", new Gson().toJson(config));
        AppUtils.applyConfig(config.getAppConfig());
    }
}
