package account;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * The logged-in IM account: user id, token, avatar and whether it logs in by itself, kept in
 * the app's preferences. Logout clears the token and auto-login.
 */
public class AvatarManager {
    private static final AvatarManager INSTANCE = new AvatarManager();

    public static AvatarManager getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        SharedPreferencesUtils.saveString(BaseAppLication.getContext(), "account_user_id", userId);
    }

    public void setToken(String token) {
        SharedPreferencesUtils.saveString(BaseAppLication.getContext(), "account_token", token);
    }

    public void setAvatar(String avatar) {
        SharedPreferencesUtils.saveString(BaseAppLication.getContext(), "account_avatar", avatar);
    }

    public void setAutoLogin(boolean autoLogin) {
        SharedPreferencesUtils.saveBoolean(BaseAppLication.getContext(), "account_auto_login", autoLogin);
    }
}
