/*
 * Requests the camera permission. requestCameraPermission reports onGranted at once when CAMERA is
 * already held. Otherwise it builds a title, a description and a settings tip from string
 * resources, the app label and a reason. It then starts a PermissionRequester, whose results reach
 * the caller through a ForwardingPermissionCallback.
 */
package call.permission

import android.Manifest
import android.content.Context
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.permission.PermissionCallback
import com.tencent.qcloud.tuicore.permission.PermissionRequester
import io.trtc.tuikit.atomicx.R

/**
 * Camera permission helper.
 */
object CameraPermissionHelper {

    private const val CAMERA_PERMISSION = Manifest.permission.CAMERA

    /**
     * Prefers a reason returned by TUICore.createObject for
     * "PrivacyPermissionsFactory"/"CameraPermissions"; a null or empty result falls back to the
     * callview_permission_camera_reason resource.
     */
    private fun getCameraPermissionReason(context: Context): String {
        val reason = TUICore.createObject(
            "PrivacyPermissionsFactory",
            "CameraPermissions",
            null
        ) as String?
        return if (!reason.isNullOrEmpty()) {
            reason
        } else {
            context.getString(R.string.callview_permission_camera_reason)
        }
    }

    /**
     * A null callback still lets the check or the request run, but no result is reported to
     * anyone.
     */
    fun requestCameraPermission(context: Context, callback: PermissionCallback?) {
        if (PermissionRequester.newInstance(CAMERA_PERMISSION).has()) {
            callback?.onGranted()
            return
        }

        val forwardingCallback = ForwardingPermissionCallback(callback)
        val deviceName = context.getString(R.string.callview_permission_camera)
        val reason = getCameraPermissionReason(context)
        val appName = context.packageManager.getApplicationLabel(context.applicationInfo).toString()

        PermissionRequester.newInstance(CAMERA_PERMISSION)
            .title(
                context.getString(
                    R.string.callview_permission_title,
                    appName,
                    deviceName
                )
            )
            .description(reason)
            .settingsTip(
                (context.getString(
                    R.string.callview_permission_tips,
                    deviceName
                ) + " " + reason).trimIndent()
            )
            .callback(forwardingCallback)
            .request()
    }
}
