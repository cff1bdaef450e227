package config;

import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;

import model.SystemConfigBean;

/**
 * Rules over AppConfig, and the copying of the system config into it.
 */
public class AppUtils {

    /**
     * A logged-in profile is held by UserInfoHelper (saved or read since the process started).
     * The screens then judge by its sex rather than by skipRestrictions.
     */
    public static boolean isLoggedIn() {
        return UserInfoHelper.hasUser();
    }

    /** The real-name check before a chat or a profile is skipped. */
    public static boolean isRealNameExempt() {
        return AppConfig.skipRestrictions;
    }

    public static boolean isAuditing() {
        return AppConfig.reviewMode;
    }

    public static AppConfig.IntimacyConfig getIntimacyConfig() {
        return AppConfig.intimacyConfig;
    }

    /** Copies the server's switches; a missing settings block leaves AppConfig as it is. */
    public static void applySettings(SystemConfigBean.Settings settings) {
        if (settings == null) return;
        AppConfig.reviewMode = settings.getReviewMode() == 1;
        AppConfig.hideVip = settings.getHideVip() == 1;
        AppConfig.hideWithdrawal = settings.getHideWithdrawal() == 1;
        AppConfig.showAllVisitors = settings.getShowAllVisitors() == 1;
        if (settings.getPriceSwitch() != null) {
            AppConfig.priceSwitch = settings.getPriceSwitch();
        }
    }

    /** Copies the default avatars (empty ones are kept) and the intimacy threshold. */
    public static void applyConfig(SystemConfigBean.AppConfigBean appConfig) {
        if (appConfig == null) return;
        if (notEmpty(appConfig.getDefaultAvatarUrl())) AppConfig.defaultAvatarUrl = appConfig.getDefaultAvatarUrl();
        if (notEmpty(appConfig.getDefaultManAvatar())) AppConfig.defaultManAvatar = appConfig.getDefaultManAvatar();
        if (notEmpty(appConfig.getDefaultWomanAvatar())) AppConfig.defaultWomanAvatar = appConfig.getDefaultWomanAvatar();
        AppConfig.intimacyConfig = new AppConfig.IntimacyConfig(appConfig.getIntimacyThreshold());
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
