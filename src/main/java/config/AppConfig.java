package config;

/**
 * The app's build values and run-time switches. The switches from the server's system config are
 * copied in by AppUtils.applySettings/applyConfig.
 */
public class AppConfig {

    // Request identity, sent as headers and parameters.
    public static int comeFrom = 1;
    public static String sysNum = "1";
    public static String shellNum = "1";
    /** Channel id (qudaoid) for the version check and the version label. */
    public static int channelId = 1;
    /** 2 selects the TanPu real-person rule on the main page. */
    public static int appType = 1;

    // UI flavour.
    /** The MJ main page and routes. */
    public static boolean mjEnabled = true;
    public static boolean isMjStyle = true;

    // Domain and store: app_load may move the base URL and tell whether this is a store build.
    public static boolean domainEnabled = true;
    public static boolean storeEnabled = false;

    /** No FLAG_SECURE for a logged-out user and no launch interception. */
    public static boolean skipRestrictions = false;
    /** Review mode of the server (settings.reviewMode). */
    public static boolean reviewMode = false;
    public static boolean isCheckMode = false;
    public static boolean restrictedMode = false;
    public static boolean auditPageEnabled = false;
    public static boolean isChannelAllowed = false;

    // Which update URL to use.
    public static boolean useTestUrl = false;
    public static boolean useOldUrl = false;
    public static boolean useOriginalUrl = false;

    // Call state.
    public static boolean isVideoCall = false;
    public static boolean isCalling = false;

    // Hide/show switches.
    public static boolean hideCallEntry = false;
    public static boolean hideVip = false;
    public static boolean hideVipBadge = false;
    public static boolean hideWithdrawal = false;
    public static boolean hideExtraSettings = false;
    public static boolean hideCamera = false;
    public static boolean matchHidden = false;
    public static boolean rechargeEnabled = true;
    public static boolean showAllVisitors = false;
    public static boolean showCustomPush = false;
    public static boolean skipProfilePrompt = false;
    public static boolean isVip = false;

    // Avatars given to a new profile without a photo.
    public static String defaultAvatarUrl = "";
    public static String defaultManAvatar = "";
    public static String defaultWomanAvatar = "";

    /** "1": prices are shown (settings.priceSwitch). */
    static String priceSwitch = "0";
    /** Null until the system config came. */
    static IntimacyConfig intimacyConfig;

    public static String getPriceSwitch() {
        return priceSwitch;
    }

    public static class IntimacyConfig {
        /** Intimacy values above it are kept. */
        public int threshold;

        public IntimacyConfig(int threshold) {
            this.threshold = threshold;
        }
    }
}
