// Stand-in for the TRTC SDK (com.tencent.trtc.TRTCCloudDef): the constants the app passes.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;
    public static final int TRTC_SNAPSHOT_SOURCE_TYPE_STREAM = 0;
}
