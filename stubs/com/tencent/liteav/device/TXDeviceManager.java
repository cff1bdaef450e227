// Stand-in for the TRTC SDK's device manager (com.tencent.liteav.device.TXDeviceManager): it
// keeps the chosen audio route, as there is no audio device to switch.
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
}
