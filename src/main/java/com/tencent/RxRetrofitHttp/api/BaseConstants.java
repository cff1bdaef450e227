package com.tencent.RxRetrofitHttp.api;

import java.io.File;

/**
 * App-wide constants: the gift file directory, the FileProvider authority and the outside SDKs'
 * app keys.
 */
public class BaseConstants {

    /**
     * Directory where gift animations are saved, ending in a separator so that callers append a
     * file name. EasyHttp.init points it at "gift/" in the app's files directory; before that it is
     * "jinyun-gift/" in the temporary directory.
     */
    public static String Save_gift_path =
            new File(System.getProperty("java.io.tmpdir"), "jinyun-gift").getPath() + File.separator;

    /** Authority of the app's FileProvider. */
    public static final String APP_FileProvider = "com.yuxin.jinyun.fileprovider";

    // The real WeChat and Aliyun keys are not in the source; these are placeholders.
    public static final String APP_WXAPPID = "wx_placeholder_app_id";
    public static final String SDKALYAPPID = "aliyun_placeholder_auth_key";
}
