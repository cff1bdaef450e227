// Stand-in for the TRTC real-time audio/video SDK (com.tencent.trtc.TRTCCloud): a media engine
// that needs its native libraries and a device. Here there is no room and no stream: audio
// capture calls do nothing and a snapshot never completes.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.liteav.device.TXDeviceManager;

public class TRTCCloud {

    private static TRTCCloud instance;

    private final TXDeviceManager deviceManager = new TXDeviceManager();

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    /** Takes a frame of a user's video; with no stream there is none, so no answer comes. */
    public void snapshotVideo(String userId, int streamType, int sourceType,
                              TRTCCloudListener.TRTCSnapshotListener listener) {
    }
}
