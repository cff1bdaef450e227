// Stand-in for the Tencent IM SDK (imsdk v2): one page of a conversation list query.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationResult {
    private final List<V2TIMConversation> conversationList = new ArrayList<>();

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
