// Stand-in for Tencent TUIKit (TUIChat): an app-defined message; its extra is the JSON payload.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CustomMessageBean extends TUIMessageBean {
    private String description;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getCustomElem() == null) {
            setExtra("");
            return;
        }
        byte[] data = v2TIMMessage.getCustomElem().getData();
        setExtra(data == null ? "" : new String(data));
        description = v2TIMMessage.getCustomElem().getDescription();
    }

    @Override
    public String onGetDisplayString() {
        return description != null ? description : getExtra();
    }
}
