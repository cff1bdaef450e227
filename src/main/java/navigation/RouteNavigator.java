/*
 * Static entry points open the login, main and personal-details screens through ARouter paths or
 * explicit intents. They pick the MJ screens whenever AppConfig.mjEnabled is true at call time.
 * The class also holds public static fields that any caller can read and overwrite.
 */
package navigation;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mj.page.MJMainActivity;
import com.torteren.secondmoveliveproject.activity.MainActivity;

import config.AppConfig;

public class RouteNavigator {

    public static String account;
    public static String token;
    public static int state;
    /**
     * 默认的登陆页面
     */
    public static void openDefaultLogin(Context context) {
        // Delegates to the /login/login route, not the /login/code_login one.
        openLoginPage(context);
    }

    public static void openCodeLogin(Context context) {
        ARouter.getInstance().build("/login/code_login").navigation(context);
    }

    public static void openLoginPage(Context context) {
        ARouter.getInstance().build("/login/login").navigation(context);
    }

    public static void openMainPage(Context context) {
        Intent intent;
        if (AppConfig.mjEnabled) {
            // Here explicit activity classes are named rather than ARouter paths.
            intent = new Intent(context, MJMainActivity.class);
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        context.startActivity(intent);
    }

    public static void openPersonalDetails(String userId, String isSelfOrOther) {
        // Both branches send the same userid and isSelfOrOther extras; only the path differs, and
        // navigation() is called without a context.
        if (AppConfig.mjEnabled) {
            ARouter.getInstance()
                    .build("/mj/mine/personal_details")
                    .withString("userid", userId)
                    .withString("isSelfOrOther", isSelfOrOther)
                    .navigation();
            return;
        }
        ARouter.getInstance()
                .build("/mine/personal_details")
                .withString("userid", userId)
                .withString("isSelfOrOther", isSelfOrOther)
                .navigation();
    }

    /** The other user of the running call: IM code (tengxuncode) and user id. */
    public static String targetCode;
    public static String targetId;
    /** Intimacy-friend notices from the secretary not yet seen. */
    public static int secretaryCount;
}
