// Stand-in for Tencent TUIKit (TUIConversation): loads the conversation list from the local IM
// stand-in (which keeps none) into the list adapter, and keeps pin and hide states.
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMConversationListFilter;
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

    /** Listening for list changes; the stand-in gets none from the IM side. */
    public void setConversationListener() {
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
                        conversations.addAll(ConversationUtils.convertV2TIMConversationList(result.getConversationList()));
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
        conversations.remove(info);
        conversations.add(info.isTop() ? 0 : conversations.size(), info);
        showConversations();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Hiding and deleting both take the row out of the list. */
    public void removeConversation(ConversationInfo info) {
        conversations.remove(info);
        showConversations();
    }

    private void showConversations() {
        if (adapter != null) {
            adapter.onDataSourceChanged(new ArrayList<>(conversations));
        }
    }
}
