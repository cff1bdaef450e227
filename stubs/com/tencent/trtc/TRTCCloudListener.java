// Stand-in for the TRTC SDK (com.tencent.trtc.TRTCCloudListener).
package com.tencent.trtc;

import android.graphics.Bitmap;

public abstract class TRTCCloudListener {

    public interface TRTCSnapshotListener {
        void onSnapshotComplete(Bitmap bitmap);
    }

    /** result &gt; 0: time taken to enter, in ms; result &lt; 0: the error code. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }
}
