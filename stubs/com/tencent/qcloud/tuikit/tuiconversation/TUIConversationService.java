// Stand-in for Tencent TUIKit (TUIConversation): the kit's service, which keeps the conversation
// event listeners (the stand-in's IM side raises no events).
package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.qcloud.tuikit.tuiconversation.interfaces.ConversationEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIConversationService {
    private static final TUIConversationService instance = new TUIConversationService();
    private final List<ConversationEventListener> listeners = new CopyOnWriteArrayList<>();

    public static TUIConversationService getInstance() {
        return instance;
    }

    public void addConversationEventListener(ConversationEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationEventListener(ConversationEventListener listener) {
        listeners.remove(listener);
    }
}
