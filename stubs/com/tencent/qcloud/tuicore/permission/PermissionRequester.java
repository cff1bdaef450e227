// Stand-in for TUICore's permission requester (not served by the registry). It has no page of its
// own to ask from: permissions already held are reported granted, any other as denied; the title,
// description and settings tip it would show are kept.
package com.tencent.qcloud.tuicore.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

public class PermissionRequester {
    private final String[] permissions;
    private String title;
    private String description;
    private String settingsTip;
    private PermissionCallback callback;

    private PermissionRequester(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionRequester newInstance(String... permissions) {
        return new PermissionRequester(permissions);
    }

    /** Whether every permission asked for is held. */
    public boolean has() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(BaseAppLication.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public PermissionRequester title(String title) {
        this.title = title;
        return this;
    }

    public PermissionRequester description(String description) {
        this.description = description;
        return this;
    }

    public PermissionRequester settingsTip(String settingsTip) {
        this.settingsTip = settingsTip;
        return this;
    }

    public PermissionRequester callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (callback == null) {
            return;
        }
        if (has()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
