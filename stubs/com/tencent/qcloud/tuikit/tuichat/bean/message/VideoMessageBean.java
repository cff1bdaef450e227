// Stand-in for Tencent TUIKit (TUIChat): a video message (a local file and its cover image).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class VideoMessageBean extends TUIMessageBean {
    private String snapshotPath;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        snapshotPath = v2TIMMessage.getVideoElem() == null ? null : v2TIMMessage.getVideoElem().getSnapshotPath();
        setExtra("[视频]");
    }

    @Override
    public String onGetDisplayString() {
        return "[视频]";
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }
}
