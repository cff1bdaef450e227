package app.matchui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * Login-state checks, and the VIP / medal styling of a user's name in lists.
 */
public class LoginChecker {
    private static final int VIP_NAME_COLOR = Color.parseColor("#FF596C");
    private static final int NAME_COLOR = Color.parseColor("#333333");

    /** A user is logged in while a token is stored. */
    public static boolean isLoggedIn() {
        String token = SharedPreferencesUtils.getString(BaseAppLication.getContext(), "token", "");
        return !TextUtils.isEmpty(token);
    }

    /** The title bar's back/right taps check the login state of the screen's activity. */
    public static boolean check(Activity activity) {
        return isLoggedIn();
    }

    /** A login request may start unless one was started a moment ago (double tap). */
    public static boolean isAllowed() {
        return !DoubleUtils.isFastDoubleClick();
    }

    private static boolean isVip(Object isVip) {
        return "1".equals(String.valueOf(isVip));
    }

    /** VIP names are shown in the VIP colour; isVip is 1 or "1" for a VIP. */
    public static void applyVipStyle(Object isVip, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setTextColor(isVip(isVip) ? VIP_NAME_COLOR : NAME_COLOR);
    }

    /** The VIP badge shows only for a VIP. */
    public static void applyVipIcon(Object isVip, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(isVip(isVip) ? View.VISIBLE : View.GONE);
    }

    /**
     * A user with a medal gets a gold gradient over the name; it is sized to the text, so the
     * name must be set first.
     */
    public static void setMedal(String medal, TextView textView) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(medal) || "null".equals(medal) || "0".equals(medal)) {
            textView.getPaint().setShader(null);
        } else {
            float width = textView.getPaint().measureText(textView.getText().toString());
            textView.getPaint().setShader(new LinearGradient(0, 0, width, 0,
                    Color.parseColor("#FFD54F"), Color.parseColor("#FF8F00"), Shader.TileMode.CLAMP));
        }
        textView.invalidate();
    }
}
