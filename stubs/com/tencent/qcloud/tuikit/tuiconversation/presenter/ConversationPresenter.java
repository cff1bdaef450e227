// Stand-in for Tencent TUIKit (TUIConversation): loads the conversation list from the IM stand-in
// into the list adapter, reloads it when the IM side reports changes, and pins and deletes
// conversations there.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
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
import java.util.List;

public class ConversationPresenter {
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private ConversationListAdapter adapter;
    private int showType;

    /** Reloads the list when the IM side reports changed conversations (messages, reads, pins). */
    public void setConversationListener() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                show(conversationList);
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
                        show(result.getConversationList());
                        EventBus.getDefault().post(new MessageListUpdataEvent(conversations, 0, false));
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    /** Pins the conversation, or unpins a pinned one; the list shows pinned ones first. */
    public void setConversationTop(ConversationInfo info, IUIKitCallback<Void> callback) {
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), !info.isTop(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIConversation", code, desc);
                }
            }
        });
    }

    /** Hiding and deleting both take the row out of the list, until a newer message comes. */
    public void removeConversation(ConversationInfo info) {
        conversations.remove(info);
        showConversations();
        V2TIMManager.getConversationManager().deleteConversation(info.getConversationId(), null);
    }

    private void show(List<V2TIMConversation> list) {
        conversations.clear();
        conversations.addAll(ConversationUtils.convertV2TIMConversationList(list));
        showConversations();
    }

    private void showConversations() {
        if (adapter != null) {
            adapter.onDataSourceChanged(new ArrayList<>(conversations));
        }
    }
}
