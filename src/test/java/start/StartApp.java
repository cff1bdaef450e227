/*
 * Runs for 40 rounds. Each round advances the main looper by 250 ms and then sleeps 50 ms of real
 * time, so the server replies can come back on other threads. In each round, a visible agree
 * button on the splash's policy dialog is clicked, and an activity started by the current screen
 * is built and becomes the current one. After the last round, the current screen's decor view is
 * drawn into an ARGB_8888 bitmap, written as a PNG and followed by its shown texts. Request
 * logging on the server prints each call the app makes along the way.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.torteren.secondmoveliveproject.activity.SplashActivity;
import com.torteren.secondmoveliveproject.dialog.UserPolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;

/**
 * The start command (README): starts the server replacement, launches the app from its launcher
 * activity, accepts the privacy policy like a first-time user, follows each screen the app opens
 * on its own, and leaves the last one in target/start-screen.png with its visible texts printed.
 * Not part of the test run; started with {@code mvn -B -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Request logging is turned on so the console shows each call the app makes during the
        // run.
        AppServer server = new AppServer().logRequests(true).start(0);
        BaseNetWorkAllApi.baseUrlIP = server.getUrl();
        BaseNetWorkAllApi.refreshUrl();
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; step < 40; step++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            // The looper clock alone does not wait for server replies on other threads; this real
            // sleep gives them time to arrive.
            Thread.sleep(50);
            if (current instanceof SplashActivity) {
                UserPolicyDialog policy = (UserPolicyDialog) ((SplashActivity) current).getSupportFragmentManager()
                        .findFragmentByTag("UserPolicyAndPrivacyDialog");
                // The fragment or its binding may not exist yet in early rounds, and isShown keeps
                // the agree button from being clicked again after the dialog has gone.
                if (policy != null && policy.binding != null && policy.binding.userAgree.isShown()) {
                    System.out.println("policy dialog: " + policy.binding.tvContent.getText() + " -> 同意");
                    policy.binding.userAgree.performClick();
                }
            }
            // getNextStartedActivity takes one started intent per call, so a second screen started
            // in the same round is handled in the next round.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("opens " + type.getSimpleName());
                // The earlier activity is not finished here; only the newest one is watched from
                // now on.
                current = Robolectric.buildActivity(type, next).setup().get();
            }
        }
        View root = current.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out
        // still gets a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // there for the file to open.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + current.getClass().getSimpleName() + " -> " + png.getAbsolutePath());
        printTexts(root);
        server.stop();
    }

    private static void printTexts(View view) {
        // Hidden views and everything below them are left out of the printed list.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
