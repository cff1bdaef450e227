package session;

import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's chat sessions. refresh() tells the conversation list that its sessions changed
 * (e.g. after a match opened a new one), as a type-1 MessageListUpdataEvent.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        EventBus.getDefault().post(new MessageListUpdataEvent(null, 1, true));
    }
}
