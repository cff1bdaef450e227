// Stand-in for the Tencent IM SDK (imsdk v2): video part of a message (a local file).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMVideoElem implements Serializable {
    private final String videoPath;

    V2TIMVideoElem(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
