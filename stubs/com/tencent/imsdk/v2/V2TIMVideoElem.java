// Stand-in for the Tencent IM SDK (imsdk v2): video part of a message (a local file).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMVideoElem implements Serializable {
    private final String videoPath;
    private final int duration;
    /** The cover image file, set when the message is created here. */
    String snapshotPath;

    V2TIMVideoElem(String videoPath, int duration) {
        this.videoPath = videoPath;
        this.duration = duration;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
