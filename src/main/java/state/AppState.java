package state;

import android.view.ViewGroup;

import com.mj.page.MJMainActivity;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import core.CallController;

/**
 * The app's call and match state, shared by the call screens, the match list and the main page.
 */
public class AppState {
    private static final AppState INSTANCE = new AppState();

    /** Told when the match room changes or the other side enters it. */
    public interface RoomListener {
        void onRoomChanged(String roomId, boolean isPeerEnterRoom);
    }

    /** A call is going on. */
    public boolean isInCall;
    /** The running call ended within its first seconds. */
    public boolean shortCall;
    public boolean isCalling;
    public boolean isVideoCalling;
    /** The user is in a one-to-one call room. */
    public boolean isChating;
    /** A video match is running. */
    public boolean matching;

    /** The match room the user is in, 0 when none. */
    public int roomId;
    public String roomKey;
    public String roomName;
    /** What joining the room returned. */
    public String roomData;
    public int currentRoomId;
    public int currentId;
    /** The other user of the call, and the signatures for entering the room. */
    public String userId;
    public String userSig;
    public String sig;

    public RoomListener roomListener;

    public static AppState getInstance() {
        return INSTANCE;
    }

    /** Forgets the room the user was in. */
    public void leaveRoom() {
        roomId = 0;
        roomKey = null;
        roomName = null;
        roomData = null;
    }

    /** The TRTC engine of the one-to-one call room. */
    public TRTCCloud getRtcEngine() {
        return TRTCCloud.sharedInstance(BaseAppLication.getInstance());
    }

    /** Enters the call room as the user with the IM code, under the app's SDKAppID with its signature; CallController hears the room. */
    public void generateTengxunCodeAndLogin(String tengxuncode, int roomId, String sig) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = MJMainActivity.SDK_APP_ID;
        params.userId = tengxuncode;
        params.roomId = roomId;
        params.userSig = sig;
        getRtcEngine().setListener(CallController.getInstance().getRoomListener());
        getRtcEngine().enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        getRtcEngine().startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
    }

    /** Shows the other user's video in the view. */
    public void addRemoteVideo(String userId, ViewGroup view) {
        getRtcEngine().startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view);
    }

    /** Shows the own camera in the view. */
    public void addLocalVideo(ViewGroup view) {
        getRtcEngine().startLocalPreview(getRtcEngine().getDeviceManager().isFrontCamera(), view);
    }

    public void switchCamera(boolean frontCamera) {
        getRtcEngine().getDeviceManager().switchCamera(frontCamera);
    }

    /** Stops the own audio and camera and leaves the call room. */
    public void releaseRtc() {
        getRtcEngine().stopLocalAudio();
        getRtcEngine().stopLocalPreview();
        getRtcEngine().exitRoom();
        isChating = false;
    }
}
