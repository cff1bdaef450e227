// Stand-in for the TRTC SDK's device manager (com.tencent.liteav.device.TXDeviceManager): it
// keeps the chosen audio route and camera, as there is no device to switch.
package com.tencent.liteav.device;

public class TXDeviceManager {

    public enum TXAudioRoute {
        TXAudioRouteSpeakerphone,
        TXAudioRouteEarpiece
    }

    private TXAudioRoute audioRoute = TXAudioRoute.TXAudioRouteSpeakerphone;

    public int setAudioRoute(TXAudioRoute route) {
        audioRoute = route;
        return 0;
    }

    private boolean frontCamera = true;

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }
}
