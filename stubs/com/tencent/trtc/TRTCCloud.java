// Stand-in for the TRTC real-time audio/video SDK (com.tencent.trtc.TRTCCloud): a media engine
// that needs its native libraries and a device. Here there is no stream: the engine only keeps
// the call state (the room it is in, the views it was given) and tells its listener that the room
// was entered or left; no other user ever comes in, audio calls do nothing, a snapshot never
// completes. Video views are plain ViewGroups here (the SDK's TXCloudVideoView is a FrameLayout).
package com.tencent.trtc;

import android.content.Context;
import android.view.ViewGroup;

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

    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;
    private ViewGroup localView;
    private String remoteUserId;
    private ViewGroup remoteView;

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Enters the room of the params; the listener hears onEnterRoom with a positive time. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        roomParams = params;
        if (listener != null) {
            listener.onEnterRoom(1);
        }
    }

    /** Leaves the room and drops the views; the listener hears onExitRoom(0). */
    public void exitRoom() {
        boolean wasIn = roomParams != null;
        roomParams = null;
        localView = null;
        remoteUserId = null;
        remoteView = null;
        if (wasIn && listener != null) {
            listener.onExitRoom(0);
        }
    }

    /** The params of the room the engine is in, or null. */
    public TRTCCloudDef.TRTCParams getRoomParams() {
        return roomParams;
    }

    public void startLocalPreview(boolean frontCamera, ViewGroup view) {
        deviceManager.switchCamera(frontCamera);
        localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    /** Shows a user's video in the view (here: only remembers which user and view). */
    public void startRemoteView(String userId, int streamType, ViewGroup view) {
        remoteUserId = userId;
        remoteView = view;
    }

    public String getRemoteUserId() {
        return remoteUserId;
    }

    public ViewGroup getRemoteView() {
        return remoteView;
    }
}
