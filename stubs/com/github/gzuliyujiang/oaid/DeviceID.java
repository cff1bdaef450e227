// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), the device advertising-ID SDK,
// which the registry does not serve. This host has no vendor OAID service, so every request
// reports that OAID is not supported, as the SDK does on such a device.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
