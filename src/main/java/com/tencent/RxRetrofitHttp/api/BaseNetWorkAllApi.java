/*
 * Holds the server's base address and the endpoint names the app posts to. The base comes from the
 * jinyun.server.url system property or from server.properties when the class loads, and the four
 * page addresses are then built from it. EasyHttp.setBaseUrl can replace the base later, and it
 * calls refreshUrl so that the page addresses follow. Endpoint constants never change, while the
 * base and the page fields are mutable statics.
 */
package com.tencent.RxRetrofitHttp.api;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The server's address and the app's endpoints.
 * <p>
 * Every endpoint constant holds its own name as a path relative to baseUrlIP, so APP_login is
 * requested at baseUrlIP + "APP_login"; EasyHttp joins relative paths to baseUrlIP when a request
 * is sent, and code that builds a full URL itself writes baseUrlIP + APP_vercode.
 * <p>
 * The HTML_* fields are whole web page addresses for the in-app browser, built the same way from
 * baseUrlIP; refreshUrl() rebuilds them after baseUrlIP changes.
 * <p>
 * The first baseUrlIP is the "url" entry of the classpath resource server.properties, or the
 * system property jinyun.server.url when that is set.
 */
public class BaseNetWorkAllApi {

    /**
     * This declaration must stay above the static block. Static initializers run in the order they
     * are written, so initialBaseUrl() sets the base before refreshUrl() reads it. If the block
     * came first, the pages would be built from null, giving for example "nullHTML_SHARE". The
     * field is not final, so readers see whatever value it holds when they read it, not a value
     * inlined at compile time.
     */
    public static String baseUrlIP = initialBaseUrl();

    /**
     * The page fields are null until the static block runs refreshUrl. They are not final, so code
     * that copied one before a later setBaseUrl keeps the old address; read the field when it is
     * used.
     */
    public static String HTML_PRIVACY_AGREEMENT;
    public static String HTML_RECHAGER;
    public static String HTML_USER_AGREEMENT;
    /** The app's share page (profile, circle invite and invite shares link here). */
    public static String HTML_SHARE;

    static {
        // Runs once, when the class loads, after baseUrlIP has its first value.
        refreshUrl();
    }

    /** Rebuilds the page addresses from the current baseUrlIP. */
    public static void refreshUrl() {
        // No separator is inserted, so baseUrlIP must already end with whatever the server
        // expects. For example, a base of "X/" gives "X/HTML_PRIVACY_AGREEMENT", but a base of "X"
        // gives "XHTML_PRIVACY_AGREEMENT".
        HTML_PRIVACY_AGREEMENT = baseUrlIP + "HTML_PRIVACY_AGREEMENT";
        HTML_RECHAGER = baseUrlIP + "HTML_RECHAGER";
        HTML_USER_AGREEMENT = baseUrlIP + "HTML_USER_AGREEMENT";
        HTML_SHARE = baseUrlIP + "HTML_SHARE";
    }

    private static String initialBaseUrl() {
        // The system property wins over the resource file; an empty property value counts as
        // unset, and the file is read instead.
        String url = System.getProperty("jinyun.server.url");
        if (url != null && !url.isEmpty()) {
            return url;
        }
        Properties properties = new Properties();
        // getResourceAsStream returns null when server.properties is not on the classpath.
        // try-with-resources accepts a null resource, so that case simply skips loading and
        // closing.
        try (InputStream in = BaseNetWorkAllApi.class.getClassLoader().getResourceAsStream("server.properties")) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            // A read error is only logged, and the lookup below then uses whatever entries were
            // loaded before the failure.
            e.printStackTrace();
        }
        // A missing "url" entry yields the default given here rather than null.
        return properties.getProperty("url", "");
    }

    // Endpoints, one per name the app uses.
    public static final String APP_1v1songli = "APP_1v1songli";
    /**
     * Every endpoint constant is a compile-time constant String, so javac copies its value into
     * each class that uses it. After changing a value, those classes must be recompiled too, or
     * they keep sending the old path. Each value repeats its own name, so two names never share a
     * path.
     */
    public static final String APP_ADD_ARTICLE = "APP_ADD_ARTICLE";
    public static final String APP_ADD_UNLOCK_ZONE_GIFT = "APP_ADD_UNLOCK_ZONE_GIFT";
    public static final String APP_addCash = "APP_addCash";
    public static final String APP_ADDDONGTAI_NEW = "APP_ADDDONGTAI_NEW";
    public static final String APP_addFeedback = "APP_addFeedback";
    public static final String APP_addFeedback_list = "APP_addFeedback_list";
    public static final String APP_alipay_diamondRecharge = "APP_alipay_diamondRecharge";
    public static final String APP_appfujinren_list = "APP_appfujinren_list";
    public static final String APP_appguanzhuandfensi = "APP_appguanzhuandfensi";
    public static final String APP_applaheit_userlahei = "APP_applaheit_userlahei";
    public static final String APP_applaheit_userlist = "APP_applaheit_userlist";
    public static final String APP_appshezhi_liwu = "APP_appshezhi_liwu";
    public static final String APP_appshezhi_yijian = "APP_appshezhi_yijian";
    public static final String APP_appsystem = "APP_appsystem";
    public static final String APP_appversion = "APP_appversion";
    public static final String APP_AREA_UPDATE = "APP_AREA_UPDATE";
    public static final String APP_ARTICLE_ADD_COMMENT = "APP_ARTICLE_ADD_COMMENT";
    public static final String APP_ARTICLE_BROWSE_COUNT = "APP_ARTICLE_BROWSE_COUNT";
    public static final String APP_ARTICLE_COMMENT_LIKE = "APP_ARTICLE_COMMENT_LIKE";
    public static final String APP_ARTICLE_COMMENT_LIST = "APP_ARTICLE_COMMENT_LIST";
    public static final String APP_ARTICLE_COMMENT_UNLIKE = "APP_ARTICLE_COMMENT_UNLIKE";
    public static final String APP_ARTICLE_LABEL_LIST = "APP_ARTICLE_LABEL_LIST";
    public static final String APP_ARTICLE_LIKE = "APP_ARTICLE_LIKE";
    public static final String APP_ARTICLE_UNLIKE = "APP_ARTICLE_UNLIKE";
    public static final String APP_AUTH_LIST = "APP_AUTH_LIST";
    public static final String APP_AUTHAGREEMENT = "APP_AUTHAGREEMENT";
    public static final String APP_beckoningGift = "APP_beckoningGift";
    public static final String APP_BIND_MOBILE = "APP_BIND_MOBILE";
    public static final String APP_BIND_WECHAT = "APP_BIND_WECHAT";
    public static final String APP_buyMountsOrHeadwear = "APP_buyMountsOrHeadwear";
    public static final String APP_cancelDefault = "APP_cancelDefault";
    public static final String APP_carAuth = "APP_carAuth";
    /** Voice signature: voiceUrl (the uploaded clip) and seconds; the VOICE verification goes to review. */
    public static final String APP_voiceSignature = "APP_voiceSignature";
    public static final String APP_cashMoney = "APP_cashMoney";
    public static final String APP_changeAlertStatus = "APP_changeAlertStatus";
    public static final String APP_CHARMGREEMENT = "APP_CHARMGREEMENT";
    public static final String APP_chongzhi_caifulist = "APP_chongzhi_caifulist";
    public static final String APP_chongzhi_liwulist = "APP_chongzhi_liwulist";
    public static final String APP_CIRCLE_ADD_CITY_TALENT = "APP_CIRCLE_ADD_CITY_TALENT";
    public static final String APP_CIRCLE_CHAT_TALENT_LIST = "APP_CIRCLE_CHAT_TALENT_LIST";
    public static final String APP_CIRCLE_CITY_GUIDE_LIST = "APP_CIRCLE_CITY_GUIDE_LIST";
    public static final String APP_CIRCLE_CITY_TALENT_DETAIL = "APP_CIRCLE_CITY_TALENT_DETAIL";
    public static final String APP_CIRCLE_UPDATE_CITY_TALENT = "APP_CIRCLE_UPDATE_CITY_TALENT";
    public static final String APP_COLLECTION_GET = "APP_COLLECTION_GET";
    public static final String APP_COLLECTION_UPDATE = "APP_COLLECTION_UPDATE";
    public static final String APP_completeMaterial = "APP_completeMaterial";
    public static final String APP_COMPLETEMATERIAL_TWO = "APP_COMPLETEMATERIAL_TWO";
    public static final String APP_CREATE_RED_PACK = "APP_CREATE_RED_PACK";
    public static final String APP_CREATE_UNLOCK_TALENT = "APP_CREATE_UNLOCK_TALENT";
    public static final String APP_CUSTOM_IMAGE_ADD = "APP_CUSTOM_IMAGE_ADD";
    public static final String APP_CUSTOM_IMAGE_DEL = "APP_CUSTOM_IMAGE_DEL";
    public static final String APP_CUSTOM_IMAGE_DEL_BATCH = "APP_CUSTOM_IMAGE_DEL_BATCH";
    public static final String APP_CUSTOM_IMAGE_LIST = "APP_CUSTOM_IMAGE_LIST";
    public static final String APP_DEFINITION_LIST = "APP_DEFINITION_LIST";
    public static final String APP_DEL_CITY_TALENT = "APP_DEL_CITY_TALENT";
    public static final String APP_DEL_COMMENT = "APP_DEL_COMMENT";
    public static final String APP_delDongtai = "APP_delDongtai";
    public static final String APP_delxxpic = "APP_delxxpic";
    public static final String APP_DESTINY_POOL_CATCH = "APP_DESTINY_POOL_CATCH";
    public static final String APP_DESTINY_POOL_MSG = "APP_DESTINY_POOL_MSG";
    public static final String APP_DESTINY_POOL_RELEASE = "APP_DESTINY_POOL_RELEASE";
    public static final String APP_DIAMONDENOUGH = "APP_DIAMONDENOUGH";
    public static final String APP_diamondRecharge = "APP_diamondRecharge";
    public static final String APP_duihuanDiamond = "APP_duihuanDiamond";
    public static final String APP_dynamic_list = "APP_dynamic_list";
    public static final String APP_DYNAMIC_NEW = "APP_DYNAMIC_NEW";
    public static final String APP_DYNAMIC_TOP = "APP_DYNAMIC_TOP";
    public static final String APP_DYNAMICALERT = "APP_DYNAMICALERT";
    public static final String APP_dynamicallyComment = "APP_dynamicallyComment";
    public static final String APP_eduAuth = "APP_eduAuth";
    public static final String APP_EXCHANGE = "APP_EXCHANGE";
    public static final String APP_EXCHANGELIST = "APP_EXCHANGELIST";
    public static final String APP_EXCHANGELOG = "APP_EXCHANGELOG";
    /** Adds a common phrase of the user: content. */
    public static final String APP_EXPRESSIONSADD = "APP_EXPRESSIONSADD";
    public static final String APP_EXPRESSIONSDEL = "APP_EXPRESSIONSDEL";
    public static final String APP_EXPRESSIONSLIST = "APP_EXPRESSIONSLIST";
    public static final String APP_feeDeduction = "APP_feeDeduction";
    public static final String APP_FEMALE_INCOME = "APP_FEMALE_INCOME";
    public static final String APP_fensilsit = "APP_fensilsit";
    public static final String APP_freetimelist = "APP_freetimelist";
    public static final String APP_FRIENDS_LIST = "APP_FRIENDS_LIST";
    public static final String APP_GET_ARTICLE_DETAIL = "APP_GET_ARTICLE_DETAIL";
    public static final String APP_GET_AWARD = "APP_GET_AWARD";
    public static final String APP_GET_AWARD_INTEGRAL = "APP_GET_AWARD_INTEGRAL";
    public static final String APP_GET_USER_TASKS = "APP_GET_USER_TASKS";
    public static final String APP_GETBALANCE = "APP_GETBALANCE";
    public static final String APP_getBiaoqian = "APP_getBiaoqian";
    public static final String APP_GetCode = "APP_GetCode";
    public static final String APP_getDhuifuList = "APP_getDhuifuList";
    public static final String APP_getDongtaiDetail = "APP_getDongtaiDetail";
    public static final String APP_getDpinglunList = "APP_getDpinglunList";
    public static final String APP_getHeadwear = "APP_getHeadwear";
    public static final String APP_getMeKnapsack = "APP_getMeKnapsack";
    public static final String APP_getMessage = "APP_getMessage";
    public static final String APP_getMounts = "APP_getMounts";
    public static final String APP_getMyHeadwear = "APP_getMyHeadwear";
    public static final String APP_getNianShouRu = "APP_getNianShouRu";
    public static final String APP_getpingtaiList = "APP_getpingtaiList";
    public static final String APP_getRechargeAmountList = "APP_getRechargeAmountList";
    public static final String APP_getShengao = "APP_getShengao";
    public static final String APP_getTdongtai = "APP_getTdongtai";
    public static final String APP_getTizhong = "APP_getTizhong";
    public static final String APP_getUserSig = "APP_getUserSig";
    public static final String APP_getZhiYe = "APP_getZhiYe";
    public static final String APP_giftnum_gift = "APP_giftnum_gift";
    public static final String APP_giftnum_giftnum = "APP_giftnum_giftnum";
    public static final String APP_GROUP_FORBID = "APP_GROUP_FORBID";
    public static final String APP_GROUP_LIFT = "APP_GROUP_LIFT";
    public static final String APP_GROUP_MEMBER = "APP_GROUP_MEMBER";
    public static final String APP_GROUP_NOTICE = "APP_GROUP_NOTICE";
    public static final String APP_GROUP_NOTICE_READ = "APP_GROUP_NOTICE_READ";
    public static final String APP_GROUP_REMOVE = "APP_GROUP_REMOVE";
    public static final String APP_guanzhulist = "APP_guanzhulist";
    public static final String APP_GUARDFORME = "APP_GUARDFORME";
    public static final String APP_helplist = "APP_helplist";
    public static final String APP_houseAuth = "APP_houseAuth";
    public static final String APP_IM_TASK_COMPLETE = "APP_IM_TASK_COMPLETE";
    public static final String APP_IntimacyGuardList = "APP_IntimacyGuardList";
    public static final String APP_INVITE1 = "APP_INVITE1";
    public static final String APP_INVITE2 = "APP_INVITE2";
    public static final String APP_INVITE3 = "APP_INVITE3";
    public static final String APP_INVITEGREEMENT = "APP_INVITEGREEMENT";
    public static final String APP_ISBLACK = "APP_ISBLACK";
    public static final String APP_jinbilist = "APP_jinbilist";
    public static final String APP_lianxiwomen = "APP_lianxiwomen";
    public static final String APP_LIVEMANAGEMENTSTANDARD = "APP_LIVEMANAGEMENTSTANDARD";
    public static final String APP_LIVESERVICEAGREEMENT = "APP_LIVESERVICEAGREEMENT";
    /**
     * The value keeps the exact lowercase spelling of the name, and that spelling is the path
     * sent; it is joined to the base like any other endpoint.
     */
    public static final String app_load_url = "app_load_url";
    public static final String APP_login = "APP_login";
    public static final String APP_lookTinfo = "APP_lookTinfo";
    public static final String APP_meililist = "APP_meililist";
    public static final String APP_MODIFY_RED_PACK_STATUS = "APP_MODIFY_RED_PACK_STATUS";
    public static final String APP_MODIFY_VIDEO_WALL = "APP_MODIFY_VIDEO_WALL";
    public static final String APP_MYGUARDINFO = "APP_MYGUARDINFO";
    public static final String APP_NEW_USER_LIST = "APP_NEW_USER_LIST";
    public static final String APP_nobility_list = "APP_nobility_list";
    public static final String APP_noLookUdongtai = "APP_noLookUdongtai";
    public static final String APP_openVip = "APP_openVip";
    public static final String APP_PICK_UP = "APP_PICK_UP";
    public static final String APP_PLATFORMCONDUCTSTANDARD = "APP_PLATFORMCONDUCTSTANDARD";
    public static final String APP_priceSetting = "APP_priceSetting";
    public static final String APP_qiandao = "APP_qiandao";
    public static final String APP_QUICK_LOGIN = "APP_QUICK_LOGIN";
    public static final String APP_quxiaoNoLookUdongtai = "APP_quxiaoNoLookUdongtai";
    public static final String APP_qxuserlahei = "APP_qxuserlahei";
    public static final String APP_RankList = "APP_RankList";
    public static final String APP_REALAUTH = "APP_REALAUTH";
    public static final String APP_RECOMMEND_VIDEO_WALL_LIST = "APP_RECOMMEND_VIDEO_WALL_LIST";
    public static final String APP_RECOMMENTLIST = "APP_RECOMMENTLIST";
    public static final String APP_RECORD_CHAT = "APP_RECORD_CHAT";
    public static final String APP_RECORD_CHAT_NEW_1006 = "APP_RECORD_CHAT_NEW_1006";
    public static final String APP_RED_PACK_INFO = "APP_RED_PACK_INFO";
    public static final String APP_Register = "APP_Register";
    public static final String APP_REMARK = "APP_REMARK";
    public static final String APP_renzheng_getShiming = "APP_renzheng_getShiming";
    public static final String APP_renzheng_getShipin = "APP_renzheng_getShipin";
    public static final String APP_renzheng_save = "APP_renzheng_save";
    public static final String APP_replyToComments = "APP_replyToComments";
    public static final String APP_REPORT_CALL_DURATION = "APP_REPORT_CALL_DURATION";
    public static final String APP_REPORT_VIDEO_SNAPSHOT = "APP_REPORT_VIDEO_SNAPSHOT";
    public static final String APP_saveaddress = "APP_saveaddress";
    public static final String APP_saveMessagePrice = "APP_saveMessagePrice";
    public static final String APP_saveshipin = "APP_saveshipin";
    public static final String APP_savezhifu = "APP_savezhifu";
    public static final String APP_SCROLL_SCREEN = "APP_SCROLL_SCREEN";
    public static final String APP_SEARCH_CITH_LIST = "APP_SEARCH_CITH_LIST";
    public static final String APP_searchUser = "APP_searchUser";
    public static final String APP_SEND_LOGIN_CODE = "APP_SEND_LOGIN_CODE";
    public static final String APP_SHOW_MOBILE_RULE = "APP_SHOW_MOBILE_RULE";
    public static final String APP_SIGN_RECORD = "APP_SIGN_RECORD";
    public static final String APP_STEALTH = "APP_STEALTH";
    public static final String APP_SUBMIT_RED_PACK_TASK = "APP_SUBMIT_RED_PACK_TASK";
    public static final String APP_syvinexDefault = "APP_syvinexDefault";
    public static final String APP_TALENT_WCHAT_STATUS = "APP_TALENT_WCHAT_STATUS";
    public static final String APP_TALENT_WCHAT_UNLOCK = "APP_TALENT_WCHAT_UNLOCK";
    public static final String APP_TEXTFEEDEDUCTION = "APP_TEXTFEEDEDUCTION";
    public static final String APP_THIRDTOKENREGISTER = "APP_THIRDTOKENREGISTER";
    public static final String APP_tuandui = "APP_tuandui";
    public static final String APP_UNLOCK_WCHAT = "APP_UNLOCK_WCHAT";
    public static final String APP_UNLOCK_ZONE = "APP_UNLOCK_ZONE";
    public static final String APP_UNLOCK_ZONE_GIFT = "APP_UNLOCK_ZONE_GIFT";
    public static final String APP_upBiaoqian = "APP_upBiaoqian";
    public static final String APP_upbirthday = "APP_upbirthday";
    public static final String APP_UPDATE_DISTURB = "APP_UPDATE_DISTURB";
    public static final String APP_UPDATE_SM = "APP_UPDATE_SM";
    public static final String APP_UPDATE_STEALTH = "APP_UPDATE_STEALTH";
    public static final String APP_updateDongtaiLike = "APP_updateDongtaiLike";
    /**
     * Its mixed-case spelling is the path sent, and it differs from the APP_update* names around
     * it.
     */
    public static final String App_updateMessageStatus = "App_updateMessageStatus";
    public static final String APP_updatePinglunLike = "APP_updatePinglunLike";
    public static final String APP_updateWeiZhi = "APP_updateWeiZhi";
    /** File upload for upload.UploadManager (not an endpoint of the first commit). */
    public static final String APP_UPLOAD_FILE = "APP_UPLOAD_FILE";
    public static final String APP_upmysign = "APP_upmysign";
    public static final String APP_upnianshouru = "APP_upnianshouru";
    public static final String APP_upnick = "APP_upnick";
    public static final String APP_UPPIC_NEW = "APP_UPPIC_NEW";
    public static final String APP_upsex = "APP_upsex";
    public static final String APP_upshengao = "APP_upshengao";
    public static final String APP_uptizhong = "APP_uptizhong";
    public static final String APP_upxingxiang = "APP_upxingxiang";
    public static final String APP_upzhiye = "APP_upzhiye";
    public static final String APP_user_xiugai = "APP_user_xiugai";
    public static final String APP_USERCHATSTATUS = "APP_USERCHATSTATUS";
    public static final String APP_USERSETTING = "APP_USERSETTING";
    public static final String APP_USERSETTING_GET = "APP_USERSETTING_GET";
    /**
     * Code that builds a full URL by hand joins this value to baseUrlIP itself; the separator rule
     * of refreshUrl applies there too.
     */
    public static final String APP_vercode = "APP_vercode";
    public static final String APP_VIP_LIST = "APP_VIP_LIST";
    public static final String APP_visitorLogPage = "APP_visitorLogPage";
    public static final String APP_wallet_list = "APP_wallet_list";
    public static final String APP_WANT_GIFT_RECORD = "APP_WANT_GIFT_RECORD";
    public static final String APP_whetherToMatchInTheVideo = "APP_whetherToMatchInTheVideo";
    public static final String APP_WMAGREEMENT = "APP_WMAGREEMENT";
    public static final String APP_WRITEOFF = "APP_WRITEOFF";
    public static final String APP_yaoqing = "APP_yaoqing";
    public static final String APP_yinsixieyi = "APP_yinsixieyi";
    public static final String APP_yonghuxieyi = "APP_yonghuxieyi";
    public static final String APP_YOUTH_MODE_CLOSE = "APP_YOUTH_MODE_CLOSE";
    public static final String APP_YOUTH_MODE_OPEN = "APP_YOUTH_MODE_OPEN";
    public static final String APP_YOUTH_MODE_STATUS = "APP_YOUTH_MODE_STATUS";
    public static final String APP_zhaohui_pass = "APP_zhaohui_pass";
    public static final String APP_ZONE_DYNAMIC_LIST = "APP_ZONE_DYNAMIC_LIST";
    public static final String APP_ZONE_DYNAMIC_RELEASE = "APP_ZONE_DYNAMIC_RELEASE";
    public static final String APP_zuanshilistt = "APP_zuanshilistt";
    public static final String APPLY_AGREE_JOIN_GROUP = "APPLY_AGREE_JOIN_GROUP";
    public static final String APPLY_APPLY_JOIN_LIST = "APPLY_APPLY_JOIN_LIST";
    public static final String APPLY_GROUP_FREE_JOIN = "APPLY_GROUP_FREE_JOIN";
    public static final String APPLY_GROUP_INFO = "APPLY_GROUP_INFO";
    public static final String APPLY_GROUP_INFO_MODIFY = "APPLY_GROUP_INFO_MODIFY";
    public static final String APPLY_GROUP_PAY_JOIN = "APPLY_GROUP_PAY_JOIN";
    public static final String APPLY_QUIT_GROUP = "APPLY_QUIT_GROUP";
    public static final String APPLY_REJECT_JOIN_GROUP = "APPLY_REJECT_JOIN_GROUP";
    public static final String CHECK_INCOME_LAST_MINUTE = "CHECK_INCOME_LAST_MINUTE";
    public static final String CIRCLE_COMMENT_LAUD = "CIRCLE_COMMENT_LAUD";
    public static final String CIRCLE_COMMENT_LAUD_CANCEL = "CIRCLE_COMMENT_LAUD_CANCEL";
    public static final String CIRCLE_COMMENT_LIST = "CIRCLE_COMMENT_LIST";
    public static final String CIRCLE_COMMENT_SEND = "CIRCLE_COMMENT_SEND";
    public static final String CIRCLE_CREATE = "CIRCLE_CREATE";
    public static final String CIRCLE_DETAIL = "CIRCLE_DETAIL";
    public static final String CIRCLE_DISBAND_CODE = "CIRCLE_DISBAND_CODE";
    public static final String CIRCLE_DYNAMIC_DELETE = "CIRCLE_DYNAMIC_DELETE";
    public static final String CIRCLE_DYNAMIC_DETAIL = "CIRCLE_DYNAMIC_DETAIL";
    public static final String CIRCLE_DYNAMIC_LAUD = "CIRCLE_DYNAMIC_LAUD";
    public static final String CIRCLE_DYNAMIC_LAUD_CANCEL = "CIRCLE_DYNAMIC_LAUD_CANCEL";
    public static final String CIRCLE_DYNAMIC_LIST = "CIRCLE_DYNAMIC_LIST";
    public static final String CIRCLE_DYNAMIC_PAY = "CIRCLE_DYNAMIC_PAY";
    public static final String CIRCLE_DYNAMIC_PUBLISH = "CIRCLE_DYNAMIC_PUBLISH";
    public static final String CIRCLE_DYNAMIC_UPDATE = "CIRCLE_DYNAMIC_UPDATE";
    public static final String CIRCLE_DYNAMIC_VIEW = "CIRCLE_DYNAMIC_VIEW";
    public static final String CIRCLE_GUARD_LIST = "CIRCLE_GUARD_LIST";
    public static final String CIRCLE_GUARD_MODIFY = "CIRCLE_GUARD_MODIFY";
    public static final String CIRCLE_GUARD_PAY = "CIRCLE_GUARD_PAY";
    public static final String CIRCLE_JOIN = "CIRCLE_JOIN";
    public static final String CIRCLE_JOIN_PAY = "CIRCLE_JOIN_PAY";
    public static final String CIRCLE_LIST = "CIRCLE_LIST";
    public static final String CIRCLE_MASTER_AUTH = "CIRCLE_MASTER_AUTH";
    public static final String CIRCLE_MEMBER_DELETE = "CIRCLE_MEMBER_DELETE";
    public static final String CIRCLE_MEMBER_LIST = "CIRCLE_MEMBER_LIST";
    public static final String CIRCLE_MEMBER_ROLE = "CIRCLE_MEMBER_ROLE";
    public static final String CIRCLE_MEMBER_STATE = "CIRCLE_MEMBER_STATE";
    public static final String CIRCLE_MODIFY = "CIRCLE_MODIFY";
    public static final String CIRCLE_MY_LIST = "CIRCLE_MY_LIST";
    public static final String CIRCLE_NOTICE_READ = "CIRCLE_NOTICE_READ";
    public static final String CIRCLE_NOTICE_UPDATE = "CIRCLE_NOTICE_UPDATE";
    public static final String CIRCLE_ONLINE_USER = "CIRCLE_ONLINE_USER";
    public static final String CIRCLE_ORDER_LIST = "CIRCLE_ORDER_LIST";
    public static final String CIRCLE_QUIT = "CIRCLE_QUIT";
    public static final String CIRCLE_SAY_HI_DEFAULT = "CIRCLE_SAY_HI_DEFAULT";
    public static final String CIRCLE_SAY_HI_LIST = "CIRCLE_SAY_HI_LIST";
    public static final String CIRCLE_SEARCH = "CIRCLE_SEARCH";
    public static final String CIRCLE_SIGN_IN = "CIRCLE_SIGN_IN";
    public static final String CIRCLE_SIGN_IN_INFO = "CIRCLE_SIGN_IN_INFO";
    public static final String CIRCLE_SIGN_IN_MODEL = "CIRCLE_SIGN_IN_MODEL";
    public static final String CIRCLE_STATISTICS = "CIRCLE_STATISTICS";
    public static final String CIRCLE_TAGS = "CIRCLE_TAGS";
    public static final String CIRCLE_TOPIC_LIST = "CIRCLE_TOPIC_LIST";
    public static final String CIRCLE_UPDATE = "CIRCLE_UPDATE";
    public static final String CIRCLE_VISITED_LIST = "CIRCLE_VISITED_LIST";
    public static final String CIRCLE_VISITOR_LIST = "CIRCLE_VISITOR_LIST";
    public static final String CIRCLE_WECHAT_PAY = "CIRCLE_WECHAT_PAY";
    public static final String CIRCLE_WECHAT_STATUS = "CIRCLE_WECHAT_STATUS";
    public static final String CLAIM_THE_TASK = "CLAIM_THE_TASK";
    public static final String DYNAMIC_LIST_NEW = "DYNAMIC_LIST_NEW";
    public static final String DZ_COUPLE_LIST = "DZ_COUPLE_LIST";
    public static final String DZ_TODAY_LIST = "DZ_TODAY_LIST";
    public static final String GET_AGAINST_ME_LIST = "GET_AGAINST_ME_LIST";
    public static final String GET_FIRST_RECHARGE = "GET_FIRST_RECHARGE";
    public static final String GET_LINKMAN_LIST = "GET_LINKMAN_LIST";
    public static final String GET_MY_SUBMIT_COMPLAINT = "GET_MY_SUBMIT_COMPLAINT";
    public static final String GET_QUALITY_FEMALE_LIST = "GET_QUALITY_FEMALE_LIST";
    public static final String GET_RAND_NICK = "GET_RAND_NICK";
    public static final String GET_RULES = "GET_RULES";
    public static final String GET_SYSTEM_CONFIG = "GET_SYSTEM_CONFIG";
    public static final String GET_SYSTEM_CONFIG_ALL = "GET_SYSTEM_CONFIG_ALL";
    public static final String GET_TASK_PROGRESS = "GET_TASK_PROGRESS";
    public static final String GET_TOPUP_REMIND = "GET_TOPUP_REMIND";
    /**
     * The lowercase names from here on follow the same rule: the value sent is exactly the
     * constant's spelling.
     */
    public static final String getSayHiList = "getSayHiList";
    public static final String getUserOnLine = "getUserOnLine";
    public static final String GODDESS_LEVEL = "GODDESS_LEVEL";
    public static final String GODDESS_LEVEL_DETAIL = "GODDESS_LEVEL_DETAIL";
    public static final String GROUP_APPLY_NUM = "GROUP_APPLY_NUM";
    public static final String GROUP_CREATE_RED_PACK = "GROUP_CREATE_RED_PACK";
    public static final String GROUP_MODIFY_RED_PACK_STATUS = "GROUP_MODIFY_RED_PACK_STATUS";
    public static final String GROUP_OPEN_RED_PACK = "GROUP_OPEN_RED_PACK";
    public static final String GROUP_PREVIEW_DETAIL = "GROUP_PREVIEW_DETAIL";
    public static final String GROUP_STATISTICS = "GROUP_STATISTICS";
    public static final String GROUP_SUBMIT_RED_PACK_TASK = "GROUP_SUBMIT_RED_PACK_TASK";
    public static final String GSR_LIST = "GSR_LIST";
    public static final String h5_diamondRecharge = "h5_diamondRecharge";
    public static final String HI_GIRL = "HI_GIRL";
    public static final String IM_CREATE_ROOM = "IM_CREATE_ROOM";
    public static final String IM_DISBAND_ROOM = "IM_DISBAND_ROOM";
    public static final String IM_JOIN_ROOM = "IM_JOIN_ROOM";
    public static final String IM_ROOM_LIST = "IM_ROOM_LIST";
    public static final String INVITE_BINDING_EMAIL = "INVITE_BINDING_EMAIL";
    public static final String INVITE_BINDING_USER = "INVITE_BINDING_USER";
    public static final String INVITE_INFO = "INVITE_INFO";
    public static final String INVITE_RECORD = "INVITE_RECORD";
    public static final String isHAVEBALANCE = "isHAVEBALANCE";
    public static final String LAUNCHER_PAY = "LAUNCHER_PAY";
    public static final String LAUNCHER_PAY_CONFIG = "LAUNCHER_PAY_CONFIG";
    public static final String LAUNCHER_PAY_STATUS = "LAUNCHER_PAY_STATUS";
    public static final String mj_recommend = "mj_recommend";
    public static final String modifyPushFlag = "modifyPushFlag";
    public static final String ONE_KEY_ADD = "ONE_KEY_ADD";
    public static final String ONE_KEY_DEL = "ONE_KEY_DEL";
    public static final String ONE_KEY_GROUP_DEL = "ONE_KEY_GROUP_DEL";
    public static final String ONE_KEY_GROUP_LIST_INFO = "ONE_KEY_GROUP_LIST_INFO";
    public static final String ONE_KEY_GROUP_SET = "ONE_KEY_GROUP_SET";
    public static final String ONE_KEY_GROUP_SET_NEW = "ONE_KEY_GROUP_SET_NEW";
    public static final String ONE_KEY_LIST_INFO = "ONE_KEY_LIST_INFO";
    public static final String ONEKEY_HI_GIRL = "ONEKEY_HI_GIRL";
    public static final String OTHER_USER_BASE_INFO = "OTHER_USER_BASE_INFO";
    public static final String OTHER_USER_LAZY_INFO = "OTHER_USER_LAZY_INFO";
    public static final String RELEASE_DYNAMIC_REMIND = "RELEASE_DYNAMIC_REMIND";
    public static final String REVKE_REPORT = "REVKE_REPORT";
    public static final String SET_ANONYMOUS = "SET_ANONYMOUS";
    public static final String setSayHiDefault = "setSayHiDefault";
    public static final String setSayHiDefaultSingle = "setSayHiDefaultSingle";
    public static final String START_CALL = "START_CALL";
    public static final String TV_WALL = "TV_WALL";
    public static final String upDataAiSayHi = "upDataAiSayHi";
    public static final String USER_LOGIN_LIST = "USER_LOGIN_LIST";
    /** MatchViewModel: online heartbeat {status 1|2}; match offers on/off {status 1|2}. */
    public static final String updateOnlineStatus = "updateOnlineStatus";
    /**
     * Takes status 1 or 2 as its on or off switch, per the comment on updateOnlineStatus.
     */
    public static final String updateMatchStatus = "updateMatchStatus";
    /** MatchViewModel: can the user {usercode} take a video call now (code 0 yes). */
    public static final String startVideoCall = "startVideoCall";
    /** MatchViewModel: another match offer, data like the IM custom_matching message. */
    public static final String requestMatch = "requestMatch";
    /** MatchViewModel: join the speed match {type 1 video | 2 voice}; the offer comes as custom_matching. */
    public static final String startMatch = "startMatch";
}
