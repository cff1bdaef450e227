/*
 * Opens the full-screen player through its static start method and checks that the player gets the
 * server URL and is set to play when ready. The start intent is taken from the application's
 * shadow, and the activity is built from it.
 */
package com.torteren.secondmoveliveproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Base64;

import testsupport.LoggedInTest;

/** Full-screen playback (/video/zb_play) of a video file the server holds. */
@RunWith(RobolectricTestRunner.class)
public class ZbPlayVideoTest extends LoggedInTest {

    @Test
    public void theVideoTheServerHoldsIsPlayed() throws Exception {
        // Uploads are stored Base64-encoded; 64 zero bytes are enough because only the media
        // item's URI and play flag are checked.
        store.uploads.put("video/clip.mp4", Base64.getEncoder().encodeToString(new byte[64]));
        String url = server.getUrl() + "APP_UPLOAD_FILE?name=video/clip.mp4";
        Application app = RuntimeEnvironment.getApplication();
        ZbPlayVideoActivity.start(app, url);
        Intent next = shadowOf(app).getNextStartedActivity();
        ZbPlayVideoActivity screen = Robolectric.buildActivity(ZbPlayVideoActivity.class, next).setup().get();
        settle();
        assertEquals(url, screen.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(true, screen.player.getPlayWhenReady());
    }
}
