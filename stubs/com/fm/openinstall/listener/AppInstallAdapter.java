// Stand-in for OpenInstall (com.fm.openinstall.listener.AppInstallAdapter).
package com.fm.openinstall.listener;

import androidx.annotation.NonNull;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(@NonNull AppData appData);
}
