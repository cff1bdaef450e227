/*
 * Wraps an optional PermissionCallback and passes denied and granted results on to it when
 * present.
 */
package call.permission

import com.tencent.qcloud.tuicore.permission.PermissionCallback

internal class ForwardingPermissionCallback(
    private val callback: PermissionCallback?
) : PermissionCallback() {

    override fun onDenied() {
        super.onDenied()
        callback?.onDenied()
    }

    override fun onGranted() {
        callback?.onGranted()
    }
}
