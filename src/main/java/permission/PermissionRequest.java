/*
 * Calls chain with(activity), then permission(...), then onGranted/onDenied, then start(). start()
 * filters out the permissions already held, registers a one-off launcher with the activity's
 * result registry, launches it for the rest and sorts the answer in the callback. The two static
 * helpers serve the denied path: one checks for a permanent refusal and the other opens the app's
 * settings page.
 */
package permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions and runs onGranted when all are held, else onDenied with the ones
 * refused. Permissions already held are not asked again.
 */
public class PermissionRequest {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private PermissionAction granted;
    private PermissionAction denied;

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    /**
     * Appends to the list, so repeated calls collect permissions.
     */
    public PermissionRequest permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionRequest onGranted(PermissionAction action) {
        granted = action;
        return this;
    }

    public PermissionRequest onDenied(PermissionAction action) {
        denied = action;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            // The granted action gets the whole requested list, including permissions that were
            // already held, not only those asked now.
            if (granted != null) granted.onAction(permissions);
            return;
        }
        // A one-element array lets the callback reach its own launcher, which is assigned only
        // after the lambda is built.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // The cast requires a ComponentActivity. A register by key with no lifecycle owner can be
        // made at any time, and the System.nanoTime key keeps each call's entry separate.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("permission-request-" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    // A registration made this way is not removed with the lifecycle, so the
                    // callback unregisters it itself.
                    launcher[0].unregister();
                    List<String> refused = new ArrayList<>();
                    for (String p : missing) {
                        // A permission absent from the result map counts as refused, the same as
                        // false.
                        if (!Boolean.TRUE.equals(result.get(p))) refused.add(p);
                    }
                    if (refused.isEmpty()) {
                        if (granted != null) granted.onAction(permissions);
                    } else if (denied != null) {
                        denied.onAction(refused);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    /** Whether the user refused one of the permissions for good ("don't ask again"). */
    public static boolean hasAlwaysDeniedPermission(Activity activity, List<String> permissions) {
        for (String p : permissions) {
            // The rationale check is also false for a permission that was never asked, so the
            // result means something only for permissions just refused, such as the list given to
            // onDenied.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) return true;
        }
        return false;
    }

    /** The app's system settings page, where the user can grant what was refused for good. */
    public static Setting permissionSetting(Activity activity) {
        return new Setting(activity);
    }

    public static class Setting {
        private final Activity activity;

        Setting(Activity activity) {
            this.activity = activity;
        }

        public void execute() {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
