package debug;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Debug log of the friend screens (FriendsSetingActivity logs the IM id of a user it blocked,
 * BlacklistActivity the IM code of a user it unblocked; lines go to logcat under one tag), and the
 * IM conversation lookup of the chat screen.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public interface ConversationCallback {
        void onConversation(V2TIMConversation conversation);
    }

    public static void init() {
        Log.d(TAG, "init");
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void onUnblocked(String txcode) {
        Log.d(TAG, "unblocked " + txcode);
    }

    /**
     * Finds the latest one-to-one conversation with unread messages (the chat now open has none);
     * the callback gets null when there is none or the query fails.
     */
    public static void fetchConversation(ConversationCallback callback) {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 50,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        for (V2TIMConversation conversation : result.getConversationList()) {
                            if (conversation.getUnreadCount() > 0) {
                                callback.onConversation(conversation);
                                return;
                            }
                        }
                        callback.onConversation(null);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onConversation(null);
                    }
                });
    }
}
