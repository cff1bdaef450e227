// Stand-in for TUICore's permission callback (not served by the registry): told whether the
// permissions asked for were granted.
package com.tencent.qcloud.tuicore.permission;

public abstract class PermissionCallback {
    public void onGranted() {
    }

    public void onDenied() {
    }
}
