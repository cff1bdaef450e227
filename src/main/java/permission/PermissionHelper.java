package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the system for permissions; the answer comes back to the activity's
 * onRequestPermissionsResult with the request code.
 */
public class PermissionHelper {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
