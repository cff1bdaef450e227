// Stand-in for the Tencent IM SDK (imsdk v2): voice part of a message (the path or URL it was
// sent with, and its length).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMSoundElem implements Serializable {
    private final String path;
    private final int duration;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
