// Stand-in for the Tencent IM SDK (imsdk v2): conversation queries. Conversations, unread counts,
// pins and deletions are kept by the IM service (the server replacement's im/* paths);
// conversation groups (tags) are kept on this device.
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMConversationListFilter> subscribed = new CopyOnWriteArrayList<>();
    /** Conversation ids by conversation group name. */
    private final Map<String, Set<String>> groups = new HashMap<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** The conversations the filter covers, newest first (all of them: nextSeq and count aside). */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        load(list -> {
            V2TIMConversationResult result = new V2TIMConversationResult();
            for (V2TIMConversation conversation : list) {
                if (covers(filter, conversation)) {
                    result.getConversationList().add(conversation);
                }
            }
            callback.onSuccess(result);
        }, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("conversationID", conversationID);
        params.put("isPinned", String.valueOf(isPinned));
        ImServer.call("conversation/pin", params, changed(callback));
    }

    /** Takes the conversation out of the list until a newer message comes. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("conversationID", conversationID);
        ImServer.call("conversation/delete", params, changed(callback));
    }

    private V2TIMValueCallback<JsonElement> changed(V2TIMCallback callback) {
        return new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                if (callback != null) {
                    callback.onSuccess();
                }
                refresh();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }

    public void subscribeUnreadMessageCountByFilter(V2TIMConversationListFilter filter) {
        subscribed.add(filter);
    }

    public void getUnreadMessageCountByFilter(V2TIMConversationListFilter filter, V2TIMValueCallback<Long> callback) {
        load(list -> callback.onSuccess(unread(list, filter)), callback);
    }

    public void addConversationsToGroup(String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        // Groups live only in this in-memory map, so they are lost when the process ends and are
        // not shared with other devices. The SDK keeps conversation groups with its service.
        groups.computeIfAbsent(groupName, k -> new LinkedHashSet<>()).addAll(conversationIDList);
        V2TIMManager.getInstance().value(callback, results(conversationIDList));
    }

    public void deleteConversationsFromGroup(String groupName, List<String> conversationIDList,
                                             V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        Set<String> ids = groups.get(groupName);
        if (ids != null) {
            ids.removeAll(conversationIDList);
        }
        V2TIMManager.getInstance().value(callback, results(conversationIDList));
    }

    /** Reloads the conversations and tells the listeners (after messages came or went). */
    void refresh() {
        // Listeners hear of changes only when refresh runs, here after a pin or delete succeeds.
        // In the SDK, such changes are pushed from the service as they happen.
        if (listeners.isEmpty()) {
            return;
        }
        load(list -> {
            long total = unread(list, null);
            for (V2TIMConversationListener listener : listeners) {
                listener.onConversationChanged(list);
                listener.onTotalUnreadMessageCountChanged(total);
                for (V2TIMConversationListFilter filter : subscribed) {
                    listener.onUnreadMessageCountChangedByFilter(filter, unread(list, filter));
                }
            }
        }, null);
    }

    private interface Loaded {
        void onLoaded(List<V2TIMConversation> list);
    }

    private void load(Loaded loaded, V2TIMValueCallback<?> callback) {
        ImServer.call("conversations", new HashMap<>(), new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                List<V2TIMConversation> list = new ArrayList<>();
                for (JsonElement row : data.getAsJsonArray()) {
                    list.add(V2TIMConversation.fromJson(row.getAsJsonObject()));
                }
                loaded.onLoaded(list);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    private boolean covers(V2TIMConversationListFilter filter, V2TIMConversation conversation) {
        if (filter == null) {
            return true;
        }
        if (filter.getConversationType() != 0 && filter.getConversationType() != conversation.getType()) {
            return false;
        }
        String group = filter.getConversationGroup();
        if (group == null || group.isEmpty()) {
            return true;
        }
        Set<String> ids = groups.get(group);
        return ids != null && ids.contains(conversation.getConversationID());
    }

    private long unread(List<V2TIMConversation> list, V2TIMConversationListFilter filter) {
        long total = 0;
        for (V2TIMConversation conversation : list) {
            if (covers(filter, conversation)) {
                total += conversation.getUnreadCount();
            }
        }
        return total;
    }

    private static List<V2TIMConversationOperationResult> results(List<String> conversationIDList) {
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        for (String id : conversationIDList) {
            results.add(new V2TIMConversationOperationResult());
        }
        return results;
    }
}
