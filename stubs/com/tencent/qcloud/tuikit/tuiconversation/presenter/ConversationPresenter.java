// Stand-in for Tencent TUIKit (TUIConversation): loads the conversation list from the IM stand-in
// into the list adapter, reloads it when the IM side reports changes, and keeps pin and hide
// states on this device.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationPresenter {
    /** Pinned conversation ids, and removed ones with the time of their last message then. */
    private static final Set<String> PINNED = new HashSet<>();
    private static final Map<String, Long> REMOVED = new HashMap<>();
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private ConversationListAdapter adapter;
    private int showType;

    /** Reloads the list when the IM side reports changed conversations (new messages, reads). */
    public void setConversationListener() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                loadConversation();
            }
        });
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void loadConversation() {
        V2TIMManager.getConversationManager().getConversationListByFilter(new V2TIMConversationListFilter(), 0, 100,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        conversations.clear();
                        for (ConversationInfo info : ConversationUtils.convertV2TIMConversationList(result.getConversationList())) {
                            Long removedAt = REMOVED.get(info.getConversationId());
                            if (removedAt != null && lastTime(info) <= removedAt) {
                                continue;
                            }
                            info.setTop(PINNED.contains(info.getConversationId()));
                            conversations.add(info.isTop() ? pinnedCount() : conversations.size(), info);
                        }
                        showConversations();
                        EventBus.getDefault().post(new MessageListUpdataEvent(conversations, 0, false));
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    public void setConversationTop(ConversationInfo info, IUIKitCallback<Void> callback) {
        info.setTop(!info.isTop());
        if (info.isTop()) {
            PINNED.add(info.getConversationId());
        } else {
            PINNED.remove(info.getConversationId());
        }
        conversations.remove(info);
        conversations.add(info.isTop() ? 0 : conversations.size(), info);
        showConversations();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Hiding and deleting both take the row out of the list, until a newer message comes. */
    public void removeConversation(ConversationInfo info) {
        REMOVED.put(info.getConversationId(), lastTime(info));
        conversations.remove(info);
        showConversations();
    }

    private static long lastTime(ConversationInfo info) {
        return info.getLastMessage() == null ? 0 : info.getLastMessage().getTimestamp();
    }

    private int pinnedCount() {
        int count = 0;
        for (ConversationInfo info : conversations) {
            if (info.isTop()) {
                count++;
            }
        }
        return count;
    }

    private void showConversations() {
        if (adapter != null) {
            adapter.onDataSourceChanged(new ArrayList<>(conversations));
        }
    }
}
