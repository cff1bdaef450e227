package com.torteren.secondmoveliveproject.utils.helper;

import com.blankj.utilcode.util.AppUtils;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;

/**
 * What the signed-in user currently gets for free, from the stored profile: calls while free call
 * time is left, chats and greetings while chat coupons are left. Screens redraw these on
 * RefreshInfoEvent, after the profile is reloaded.
 */
public class AppStateHelper {

    private static MinePersonalBean.DataBean user() {
        return UserInfoHelper.getUserInfo(BaseAppLication.getContext()).getData();
    }

    /** Calls are free: free call time is left. */
    public static boolean isFreeTrial() {
        MinePersonalBean.DataBean user = user();
        return user != null && user.freetime > 0;
    }

    /** Chats and greetings are free: chat coupons are left. */
    public static boolean isFreeChat() {
        MinePersonalBean.DataBean user = user();
        return user != null && user.chatCoupons > 0;
    }

    /** The app is in the foreground. */
    public static boolean isAppActive() {
        return AppUtils.isAppForeground();
    }
}
