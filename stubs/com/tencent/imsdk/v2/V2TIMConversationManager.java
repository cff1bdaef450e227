// Stand-in for the Tencent IM SDK (imsdk v2): conversation queries. No conversations are kept,
// so lists are empty and unread counts zero.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.getInstance().value(callback, new V2TIMConversationResult());
    }

    public void subscribeUnreadMessageCountByFilter(V2TIMConversationListFilter filter) {
    }

    public void getUnreadMessageCountByFilter(V2TIMConversationListFilter filter, V2TIMValueCallback<Long> callback) {
        V2TIMManager.getInstance().value(callback, 0L);
    }

    /** The stand-in keeps no conversations, so each operation reports no results. */
    public void addConversationsToGroup(String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        V2TIMManager.getInstance().value(callback, new ArrayList<>());
    }

    public void deleteConversationsFromGroup(String groupName, List<String> conversationIDList,
                                             V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        V2TIMManager.getInstance().value(callback, new ArrayList<>());
    }
}
