package chat;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

/**
 * The "administrator" conversation of the chat list: it opens on the customer-service chat page
 * (route /chat/service) rather than the ordinary one-to-one page.
 */
public class AdminChatHelper {

    public static void startChat(Activity activity, ConversationInfo info) {
        ARouter.getInstance().build("/chat/service")
                .withInt("chatType", 1) // one-to-one
                .withString("chatId", info.getId())
                .withString("chatName", info.getTitle())
                .navigation(activity);
    }
}
