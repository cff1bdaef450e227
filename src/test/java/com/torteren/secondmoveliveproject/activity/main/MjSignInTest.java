package com.torteren.secondmoveliveproject.activity.main;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mj.page.MJMainActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.SqlitUtils.DatabaseHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.yuxin.jinyun.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import appserver.User;

/** The daily sign-in the MJ main page offers on the first visit after registration. */
@RunWith(RobolectricTestRunner.class)
public class MjSignInTest {
    private AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void theFirstVisitAfterRegistrationSignsInAndStoresIt() throws Exception {
        server = new AppServer().start(0);
        BaseNetWorkAllApi.baseUrlIP = server.getUrl();
        BaseNetWorkAllApi.refreshUrl();
        User me = server.getStore().findUserByLoginname("13800000001");
        String token = server.getStore().issueToken(me);
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.saveString(ctx, "token", token);
        SharedPreferencesUtils.saveString(ctx, "youthModeShow", "true");
        // What the registration leaves for the main page.
        SharedPreferencesUtils.saveInt(ctx, "register_enter", 2);
        UserInfoHelper.saveUserInfo(ctx, "{\"code\":0,\"data\":{\"id\":10001,\"sex\":1,\"nick\":\"晴天\"}}");
        UserDataBean row = new UserDataBean();
        row.setStates(1);
        row.setIswanshan(1);
        row.setToken(token);
        row.setSex("1");
        row.setUserId((int) me.id);
        DatabaseHelper.getDaoSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().insertOrReplace(row);
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle();
        assertEquals("签到", main.signButton.getText().toString());
        main.signButton.performClick();
        settle();
        assertEquals(1, me.profile.get("signDays"));
        assertEquals("已签到", main.signButton.getText().toString());
        assertEquals("连续签到1天成功", ((TextView) main.signInDialog.findViewById(R.id.tvSignSuccessDay)).getText().toString());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.rlSwitch) != null) dialog.findViewById(R.id.rlSwitch).performClick();
        }
        settle();
        assertEquals("0", me.profile.get("signAlert"));
    }
}
