package model;

/**
 * The system config (GET_SYSTEM_CONFIG_ALL), kept by SystemConfigHelper as JSON. settings and
 * appConfig are copied into AppConfig's static fields by AppUtils.applySettings/applyConfig.
 */
public class SystemConfigBean {
    private Settings settings;
    private AppConfigBean appConfig;
    /** "3": the report entry is for a reviewer account. */
    private String userType;
    /** "3": the coin entry is hidden. */
    private String mode;
    /** JSON list of the VIP privileges shown on the VIP page. */
    private String privileges;
    /** 0: show the goddess list on the match page. */
    private int displayMode;
    /** 0: both report tabs, 1: only "reported by me", 2: only "reported me". */
    private String reportListShow;

    public Settings getSettings() {
        return settings;
    }

    public AppConfigBean getAppConfig() {
        return appConfig;
    }

    public String getUserType() {
        return userType;
    }

    public String getMode() {
        return mode;
    }

    public String getPrivileges() {
        return privileges;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public String getReportListShow() {
        return reportListShow;
    }

    /** Feature switches; 1 means on. */
    public static class Settings {
        private int reviewMode;
        private int hideVip;
        private int hideWithdrawal;
        private int showAllVisitors;
        /** "1": prices are shown in chat. */
        private String priceSwitch;

        public int getReviewMode() {
            return reviewMode;
        }

        public int getHideVip() {
            return hideVip;
        }

        public int getHideWithdrawal() {
            return hideWithdrawal;
        }

        public int getShowAllVisitors() {
            return showAllVisitors;
        }

        public String getPriceSwitch() {
            return priceSwitch;
        }
    }

    /** App values: default avatars and the intimacy threshold. */
    public static class AppConfigBean {
        private String defaultAvatarUrl;
        private String defaultManAvatar;
        private String defaultWomanAvatar;
        /** Intimacy values above it are kept by IntimacyCache. */
        private int intimacyThreshold;

        public String getDefaultAvatarUrl() {
            return defaultAvatarUrl;
        }

        public String getDefaultManAvatar() {
            return defaultManAvatar;
        }

        public String getDefaultWomanAvatar() {
            return defaultWomanAvatar;
        }

        public int getIntimacyThreshold() {
            return intimacyThreshold;
        }
    }

    /** The invite page's reward texts (InviteActivity). */
    private Data data;

    /** Never null: without the entry the reward texts are empty. */
    public Data getData() {
        return data != null ? data : new Data();
    }

    public static class Data {
        public String reward1;
        public String reward2;
        public String reward3;
    }
}
