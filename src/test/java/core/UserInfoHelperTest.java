/*
 * Follows the stored profile through one session: clear, save a login reply, read the merged
 * fields, replace them with a later profile reply given as raw JSON, and clear again.
 * AppUtils.isLoggedIn is checked at each step, so it follows whatever UserInfoHelper holds.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class UserInfoHelperTest {

    @Test
    public void loginReplyIsTheStoredProfileUntilLogout() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Clears first so a profile left by an earlier test cannot make the first checks pass.
        UserInfoHelper.clear(ctx);
        // After a clear, getUserInfo still returns a wrapper, but its data is null.
        assertNull(UserInfoHelper.getUserInfo(ctx).getData());
        assertFalse(AppUtils.isLoggedIn());

        String reply = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"token\":\"t9\",\"user\":{\"id\":42,"
                + "\"sex\":2,\"loginname\":\"13800000000\",\"iswanshan\":1,\"isReal\":1}}}";
        // The login reply nests the user under data.user next to the token, yet both t9 and id 42
        // are read back from one DataBean.
        UserInfoHelper.saveUserInfo(ctx, new Gson().fromJson(reply, LoginUserBean.class));
        MinePersonalBean.DataBean data = UserInfoHelper.getUserInfo(ctx).getData();
        assertEquals("t9", data.getToken());
        assertEquals(42, data.getId());
        assertEquals(2, data.getSex());
        assertEquals(1, data.getIsReal());
        assertTrue(AppUtils.isLoggedIn());

        // A later profile reply (APP_getMessage) replaces it.
        UserInfoHelper.saveUserInfo(ctx, "{\"code\":0,\"data\":{\"id\":42,\"nick\":\"Ann\",\"vipMap\":{\"isVip\":\"1\"}}}");
        // The string overload parses the reply itself; the vip flag from the second reply is now
        // what is stored.
        assertEquals("1", UserInfoHelper.getUserInfo(ctx).getData().getVipMap().getIsVip());

        UserInfoHelper.clear(ctx);
        assertNull(UserInfoHelper.getUserInfo(ctx).getData());
        // Logout state is checked both through the stored data and through AppUtils.
        assertFalse(AppUtils.isLoggedIn());
    }
}
