// Stand-in for the TRTC SDK (com.tencent.trtc.TRTCCloudListener).
package com.tencent.trtc;

import android.graphics.Bitmap;

public abstract class TRTCCloudListener {

    public interface TRTCSnapshotListener {
        void onSnapshotComplete(Bitmap bitmap);
    }
}
