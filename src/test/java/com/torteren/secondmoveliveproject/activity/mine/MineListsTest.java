/*
 * Checks the voice signature recorder and several lists against rows seeded in the store: system
 * notices filtered per user, free call time credits and the intimacy list built from gift records.
 * The texts and listed helpers flatten a laid-out RecyclerView's TextViews into one "|"-separated
 * string. This lets assertions check both the presence and the order of whole texts. Recording is
 * simulated by writing bytes to the dialog's file path and moving the shadow clock, so the stored
 * length follows the time that passed between the two taps.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.message.SystemMessageActivity;
import com.torteren.secondmoveliveproject.activity.message.SystemMessageDetailsActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.VoiceRecordActivity;
import com.torteren.secondmoveliveproject.fragment.VoiceRecordDialog;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.LoggedInTest;

/** The voice signature and the lists the mine tab and the messages open, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MineListsTest extends LoggedInTest {
    /**
     * Joins the text of every TextView under the view, depth first, each followed by "|"; any
     * other leaf adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /**
     * Finds the list under the given root and lays it out at 1000 by 5000 so its rows are attached
     * as children, then flattens them. Without the layout the list has no child rows and the
     * result is empty.
     */
    private static String listed(View screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return texts(list);
    }

    @Test
    public void aRecordedVoiceSignatureIsUploadedAndTheProfileEditorShowsIt() throws Exception {
        VoiceRecordActivity voice = Robolectric.buildActivity(VoiceRecordActivity.class).setup().get();
        // tvRecord shows the dialog tagged "VoiceRecordDialog". Its record button is tapped once
        // to start and once to stop.
        tap(voice.findViewById(R.id.tvRecord));
        VoiceRecordDialog dialog = (VoiceRecordDialog) voice.getSupportFragmentManager().findFragmentByTag("VoiceRecordDialog");
        tap(dialog.recordButton);
        // The microphone's output, which the host's recorder does not write.
        Files.write(new File(dialog.filePath).toPath(), new byte[] {1, 2, 3});
        // Advancing the shadow clock eight seconds between the two taps is what yields the 8
        // stored as seconds and shown as "8s".
        ShadowSystemClock.advanceBy(Duration.ofSeconds(8));
        tap(dialog.recordButton);
        // signatureDto in the store holds the uploaded URL on the test server and the length as a
        // long.
        Map<?, ?> sign = (Map<?, ?>) me.profile.get("signatureDto");
        assertTrue(String.valueOf(sign.get("voiceUrl")).startsWith(server.getUrl()));
        assertEquals(8L, sign.get("seconds"));
        assertTrue(voice.isFinishing());
        EditDataActivity edit = Robolectric.buildActivity(EditDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditDataActivity.class)).setup().get();
        settle();
        assertEquals("8s", edit.tvVoiceSeconds.getText().toString());
    }

    @Test
    public void systemMessagesListTheNoticesForTheUserOrEveryone() throws Exception {
        // Three notices are seeded: userId 0 for everyone, one for her and one for me. The list
        // must show mine before the general one and leave hers out.
        notice("system", 0, "版本更新");
        notice("system", her.id, "给她的");
        notice("system", me.id, "审核通过");
        SystemMessageActivity screen = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        settle();
        String shown = listed(screen.getWindow().getDecorView(), R.id.recyclerView);
        // The flattened text is passed as the failure message, so a wrong order or a missing row
        // shows what was actually listed.
        assertTrue(shown, shown.indexOf("审核通过|") >= 0 && shown.indexOf("审核通过|") < shown.indexOf("版本更新|"));
        assertTrue(!shown.contains("给她的"));
    }

    @Test
    public void aSystemMessageOpensItsDetail() throws Exception {
        notice("system", me.id, "审核通过");
        SystemMessageActivity screen = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        settle();
        // The layout is what attaches the row, so findViewById on the screen can reach the row's
        // detail link.
        listed(screen.getWindow().getDecorView(), R.id.recyclerView);
        tap(screen.findViewById(R.id.ll_lookXiangqing));
        SystemMessageDetailsActivity detail = Robolectric.buildActivity(SystemMessageDetailsActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("消息详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The detail shows the notice's message, which notice() builds as the title followed by
        // "。"; trim drops any whitespace around the rendered text.
        assertEquals("审核通过。", detail.binding.tvContent.getText().toString().trim());
    }

    /**
     * Adds a notice row to the store with createtime now, its message being the title plus "。".
     */
    private void notice(String kind, long userId, String title) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("kind", kind);
        n.put("userId", userId);
        n.put("title", title);
        n.put("message", title + "。");
        n.put("createtime", System.currentTimeMillis());
        store.notices.add(n);
    }

    @Test
    public void freeCallTimeCreditedShowsInItsList() throws Exception {
        // Credits 10 units with a reason. The list row shows that reason and the amount as "+10".
        store.credit(me, "freetime", 10, "新人赠送");
        FreeTimeCallActivity screen = Robolectric.buildActivity(FreeTimeCallActivity.class).setup().get();
        settle();
        String shown = listed(screen.getWindow().getDecorView(), R.id.recycler_view);
        assertTrue(shown, shown.contains("新人赠送|") && shown.contains("+10|"));
    }

    @Test
    public void theIntimacyListShowsWhoGaveOneGifts() throws Exception {
        // Two gifts from her to me, of 20 and 10. The intimacy row shows her with their sum, 30.
        for (int money : new int[] {20, 10}) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("userId", her.id);
            gift.put("receiverId", me.id);
            gift.put("money", (double) money);
            gift.put("createtime", System.currentTimeMillis());
            store.giftRecords.add(gift);
        }
        FollowersAndFansActivity screen = Robolectric.buildActivity(FollowersAndFansActivity.class).setup().get();
        settle();
        // The intimacy list is the first fragment the followers-and-fans screen holds.
        IntimacyGuardFragment list = (IntimacyGuardFragment) screen.fragments.get(0);
        String shown = listed(list.getView(), R.id.recyclerView);
        assertTrue(shown, shown.contains("小美|") && shown.contains("30|"));
    }
}
