package router;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the screen registered under a route path, with the extras of a bundle.
 */
public class ActivityRouter {

    /** String and int extras are passed on; the route stand-in carries no other kinds. */
    public static void navigate(Activity activity, String path, Bundle extras) {
        Postcard postcard = ARouter.getInstance().build(path);
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    postcard.withString(key, (String) value);
                } else if (value instanceof Integer) {
                    postcard.withInt(key, (Integer) value);
                }
            }
        }
        postcard.navigation(activity);
    }
}
