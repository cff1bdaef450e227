/*
 * Walks the verification centre's flows: the real-person check, the ID check and the car check,
 * plus the recorded video check seen from the mine tab. List rows are read by binding a fresh
 * holder straight from the adapter rather than laying the list out. Pictures are supplied by
 * `answer`, which completes the screen's pending request for a result with a small file URI. When
 * a form finishes, the test hands RESULT_OK back to the centre so it reloads, and the row's button
 * must then read "审核中".
 */
package com.torteren.secondmoveliveproject.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mj.page.MJMainActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.CarAuthActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.utils.helper.UserInfoHelper;
import com.yuxin.jinyun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import testsupport.LoggedInTest;

/** The verification centre of the mine tab, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest extends LoggedInTest {
    /**
     * Makes and binds a new holder from the adapter's current data on each call, so calling it
     * again after a refresh shows the updated row. The view is never attached to the list.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Reads the text of the row's `go_auth` button.
     */
    private static String button(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.go_auth)).getText().toString();
    }

    private MyAuthenticationActivity centre() throws InterruptedException {
        MyAuthenticationActivity centre = Robolectric.buildActivity(MyAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAuthenticationActivity.class)).setup().get();
        settle();
        return centre;
    }

    /** The user picks (or shoots) a picture for the request the screen started last. */
    private static void answer(Activity screen) throws Exception {
        // The file holds three bytes, not a real image. It only has to exist so a `file:` URI can
        // point at it.
        File file = File.createTempFile("shot", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // Answers the request the screen started last. The request is consumed, so each picture
        // needs its own `answer`, and `answer` fails if no request is pending.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    @Test
    public void aRealPersonCheckSentIsInReview() throws Exception {
        // Granted before the flow so any camera permission check the screens make succeeds without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyAuthenticationActivity centre = centre();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // Row 0 of the centre is the real-person check.
        tap(row(list, 0).findViewById(R.id.ll));
        ShadowActivity.IntentForResult started = shadowOf(centre).getNextStartedActivityForResult();
        RealPersonAuthActivity form = Robolectric.buildActivity(RealPersonAuthActivity.class, started.intent).setup().get();
        tap(form.binding.ivPersonPic);
        answer(form);
        // Submitting starts a second request for a result, which has to be answered before the
        // request is recorded as `REAL_AUTH` and the profile's `isReal` becomes 1.
        tap(form.binding.tvSubmit);
        answer(form);
        assertEquals("REAL_AUTH", store.auths.get(0).get("kind"));
        assertEquals(1L, me.profile.get("isReal"));
        assertTrue(form.isFinishing());
        // Hands the form's result to the centre, as the system would when the form finishes.
        shadowOf(centre).receiveResult(started.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("审核中", button(list, 0));
    }

    @Test
    public void aPhotoThePickerHandsAsContentIsUploaded() throws Exception {
        MyAuthenticationActivity centre = centre();
        tap(row(centre.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll));
        RealPersonAuthActivity form = Robolectric.buildActivity(RealPersonAuthActivity.class,
                shadowOf(centre).getNextStartedActivityForResult().intent).setup().get();
        tap(form.binding.ivPersonPic);
        // The system photo picker's uris have no file path behind them.
        Uri picked = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/7");
        // A content URI has no file behind it, so the resolver is given a stream for it. The
        // upload must read through that stream for `imageUrl` to point at the server.
        shadowOf(form.getContentResolver()).registerInputStream(picked, new FileInputStream(photo()));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        assertTrue(form.imageUrl.startsWith(server.getUrl()));
    }

    @Test
    public void aWomanWhoseRealPersonCheckIsInReviewGetsItsStatusPageInsteadOfPrices() throws Exception {
        // These flags are written into the cached user info in the shape
        // `{"code":0,"data":{...}}`, so the settings screen reads a woman whose real-person check
        // is pending.
        me.profile.put("sex", 2L);
        me.profile.put("isConstraintRealByTanPu", 1L);
        me.profile.put("isReal", 1L);
        UserInfoHelper.saveUserInfo(RuntimeEnvironment.getApplication(), "{\"code\":0,\"data\":" + new Gson().toJson(me.profile) + "}");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        settle();
        tap(settings.findViewById(R.id.llChargeSettings));
        // The charge settings row must then start the audit status page instead of the price
        // screen.
        assertEquals(CertificationAuditActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIdCheckWithAWrongNumberIsRefusedAndARightOneIsInReview() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MyAuthenticationActivity centre = centre();
        tap(row(centre.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll));
        AutonymApproveActivity form = Robolectric.buildActivity(AutonymApproveActivity.class,
                shadowOf(centre).getNextStartedActivityForResult().intent).setup().get();
        settle();
        tap(form.binding.frontPickView);
        answer(form);
        tap(form.binding.backPickView);
        answer(form);
        form.binding.etName.setText("张三");
        // The two numbers differ only in their last two characters. The first must be refused with
        // the toast and leave `auths` empty.
        form.binding.etIdCard.setText("110101199003070000");
        tap(form.binding.tvSubmit);
        assertEquals("身份证号有误", ShadowToast.getTextOfLatestToast());
        assertTrue(store.auths.isEmpty());
        form.binding.etIdCard.setText("110101199003070011");
        tap(form.binding.tvSubmit);
        assertEquals("REAL_NAME_AUTH", store.auths.get(0).get("kind"));
        // The entered name is stored under `xingming`.
        assertEquals("张三", store.auths.get(0).get("xingming"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aCarVerificationSentIsInReview() throws Exception {
        MyAuthenticationActivity centre = Robolectric.buildActivity(MyAuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAuthenticationActivity.class)).setup().get();
        settle();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        // Row 2 is the car check, and before anything is sent its button reads "去认证".
        assertEquals("去认证", button(list, 2));
        tap(row(list, 2).findViewById(R.id.ll));
        ShadowActivity.IntentForResult started = shadowOf(centre).getNextStartedActivityForResult();
        CarAuthActivity form = Robolectric.buildActivity(CarAuthActivity.class, started.intent).setup().get();
        settle();
        // The brand is typed into the field bound as `graduatedSchool`, and it is stored as
        // `carBrand`.
        form.binding.graduatedSchool.setText("宝马X3");
        // Each of the two licence photo views starts its own request for a result, answered with a
        // fresh temp file.
        for (View photo : new View[]{form.binding.certificate1, form.binding.certificate2}) {
            tap(photo);
            File file = File.createTempFile("licence", ".jpg");
            Files.write(file.toPath(), new byte[]{1, 2, 3});
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            settle();
        }
        tap(form.binding.addButton);
        assertEquals("CAR_AUTH", store.auths.get(0).get("kind"));
        assertEquals("宝马X3", store.auths.get(0).get("carBrand"));
        assertTrue(form.isFinishing());
        shadowOf(centre).receiveResult(started.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals("审核中", button(list, 2));
    }

    @Test
    public void aRecordedVideoSentIsInReviewOnTheMineTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoRenzhengNewActivity page = Robolectric.buildActivity(VideoRenzhengNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoRenzhengNewActivity.class)).setup().get();
        settle();
        tap(page.binding.btnRecord);
        File video = File.createTempFile("auth", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // A duration of 3000 ms and a frame at time 0 are registered for the file's path, so
        // `MediaMetadataRetriever` can read both from a file that holds no real video.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        settle();
        tap(page.binding.btnUpload);
        assertTrue(page.isFinishing());
        // The upload stores status 1L and sets the profile's `shipinstate` to "1", which the mine
        // tab shows as "认证中".
        assertEquals(1L, store.auths.get(0).get("status"));
        assertEquals("1", me.profile.get("shipinstate"));
        MJMainActivity main = mjMineTab();
        assertEquals("认证中", ((TextView) main.mineFragment.getView().findViewById(R.id.videoAuthStatusText)).getText().toString());
    }
}
