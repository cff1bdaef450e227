package chathelper;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * Conversations marked as in intimate chat mode (by conversation id, "c2c_" + the peer's IM id),
 * kept on the device.
 */
public class ConversationHelper {

    public interface OnIntimateModeChecked {
        /** marked: the conversation is already in intimate mode. */
        void onChecked(boolean marked);
    }

    public static void markConversation(String conversationId) {
        SharedPreferencesUtils.saveBoolean(BaseAppLication.getInstance(), "intimate_" + conversationId, true);
    }

    public static void checkIntimateMode(OnIntimateModeChecked listener, String chatId) {
        listener.onChecked(SharedPreferencesUtils.getBoolean(BaseAppLication.getInstance(), "intimate_c2c_" + chatId, false));
    }
}
