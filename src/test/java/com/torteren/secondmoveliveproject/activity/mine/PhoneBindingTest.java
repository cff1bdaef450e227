/*
 * Walks binding a new phone from the contacts screen: the contact row, then number entry, then the
 * code page. It checks that a wrong code is refused and that the code the store recorded binds the
 * number. next() builds each screen from the Intent the previous one started, after checking its
 * target class, so a wrong navigation fails at the step where it happens. After binding, the main
 * activity is built and a fresh contacts screen must show the new number.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mj.page.MJMainActivity;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.activity.BindingMobileActivity;
import com.torteren.secondmoveliveproject.activity.GetCodeBindingActivity;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.LoggedInTest;

/** Binding another phone from the contact screen: the code the server sent, then the number kept and shown. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest extends LoggedInTest {
    /**
     * Reads the Intent the given screen started, checks the target class by name, then builds and
     * settles the next screen from that Intent so its extras arrive. If nothing was started, the
     * Intent is null and reading its component throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return page;
    }

    private MobileShowConfigActivity contacts() throws InterruptedException {
        MobileShowConfigActivity page = Robolectric.buildActivity(MobileShowConfigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileShowConfigActivity.class)).setup().get();
        settle();
        return page;
    }

    /** From the contacts settings: the phone row, a new number, next: the code page. */
    private GetCodeBindingActivity codePage() throws Exception {
        MobileShowConfigActivity contacts = contacts();
        tap(contacts.binding.tvContact);
        BindingMobileActivity phone = next(contacts, BindingMobileActivity.class);
        ((android.widget.EditText) phone.findViewById(R.id.etPhone)).setText("13900000009");
        tap(phone.findViewById(R.id.btnNext));
        return next(phone, GetCodeBindingActivity.class);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneBindsTheNumber() throws Exception {
        GetCodeBindingActivity code = codePage();
        String sent = store.codes.get("13900000009");
        // The wrong code is six digits that differ from the one sent: "111111" when the sent code
        // is "000000", otherwise "000000". No button is tapped, so the page checks the code once
        // the text is set and the test settles.
        code.binding.codeInput.setText(sent.equals("000000") ? "111111" : "000000");
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal the account keeps its starting number.
        assertEquals("13900000000", me.phone);
        code.binding.codeInput.setText(sent);
        settle();
        assertEquals("13900000009", me.phone);
        assertEquals("13900000009", me.profile.get("mobileNum"));
        assertTrue(code.isFinishing());
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "youthModeShow", "true");
        Robolectric.buildActivity(MJMainActivity.class).setup();
        settle();
        // The contacts screen is built anew, so the number shown is read back after binding.
        assertEquals("13900000009", contacts().binding.tvContact.getText().toString());
    }

    @Test
    public void theCodePagesBackRowClosesIt() throws Exception {
        GetCodeBindingActivity code = codePage();
        // The back row finishes the code page without binding anything.
        tap(code.findViewById(R.id.rl_back));
        assertTrue(code.isFinishing());
    }
}
