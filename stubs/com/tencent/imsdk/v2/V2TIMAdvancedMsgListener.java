// Stand-in for the Tencent IM SDK (imsdk v2): receiver of whole incoming messages.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
