/*
 * Checks one runtime permission and, when it is not granted, shows a dialog that can open this
 * app's system settings page. The dialog sits in a static field and is rebuilt only when a
 * different context asks for it. Its buttons close it through dismissDialog.
 */
package app.matchui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /**
     * One dialog reused for calls from the same context. It keeps that caller's context for its
     * settings intent.
     */
    public static AlertDialog permissionDialog;

    /**
     * Compared by identity to decide whether the cached dialog can be reused.
     */
    private static Context dialogContext;

    public static void dismissDialog() {
        cancelDialog();
    }

    public static void cancelDialog() {
        permissionDialog.cancel();
    }

    public static boolean checkPermission(Context context, String name) {
        // Anything but PERMISSION_GRANTED shows the dialog and returns false.
        if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(context);
            return false;
        }
        return true;
    }

    public static void showPermissionDialog(Context context) {
        // A new context builds a new dialog, so its buttons start settings from the context that
        // is current.
        if (permissionDialog == null || dialogContext != context) {
            dialogContext = context;
            permissionDialog = new AlertDialog.Builder(context)
                    .setMessage("使用该功能，需要开启权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissDialog();
                            // Opens this app's details page in system settings, where the user can
                            // turn the permission on.
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissDialog();
                        }
                    })
                    .create();
        }
        permissionDialog.show();
    }
}
