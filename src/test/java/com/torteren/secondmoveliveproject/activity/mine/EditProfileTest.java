package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mj.page.MJMainActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.LoggedInTest;

/** The nickname and signature the profile editor opens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest extends LoggedInTest {
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    @Test
    public void aNewNicknameAndSignatureAreStoredAndTheMineTabShowsTheName() throws Exception {
        AmentNameActivity name = Robolectric.buildActivity(AmentNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AmentNameActivity.class)).setup().get();
        name.binding.etNickname.setText("小杰");
        tap(name.findViewById(R.id.tilt_right_tv));
        assertEquals("小杰", me.profile.get("nick"));
        assertTrue(name.isFinishing());
        EditQianMingActivity sign = Robolectric.buildActivity(EditQianMingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditQianMingActivity.class).putExtra("type", "singer")).setup().get();
        ((EditText) sign.findViewById(R.id.content_edit)).setText("周末去爬山");
        tap(sign.findViewById(R.id.tilt_right_tv));
        assertEquals("周末去爬山", me.profile.get("mysign"));
        assertTrue(sign.isFinishing());
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        MJMainActivity main = Robolectric.buildActivity(MJMainActivity.class).setup().get();
        settle();
        main.showMineTab();
        settle();
        assertTrue(texts(main.mineFragment.getView()).contains("小杰|"));
    }
}
