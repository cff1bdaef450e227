/*
 * Builds the chat's custom messages from JSON beans and finds the newest tip line in the chat's
 * history. sendTipMessage and sendPickUpMessage each turn a bean into JSON with Gson and pass it
 * to send with its description, and the presenter sends the result. getLastTipMessage reads the
 * C2C history and answers through OnMessageLoaded. The tip description "chat-tip-adventure" is
 * both written and matched here, so the two uses must change together.
 */
package chathelper;

import com.by.im.message.ImTipMessage;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.secondmoveliveproject.bean.PickUpBean;

import java.util.List;

/**
 * Custom messages the one-to-one chat sends besides the user's own: tip lines ("chat-tip-adventure",
 * ImTipMessage) and pick-up lines ("chat-pick-up"), and the chat's last tip line.
 */
public class ChatMessageHelper {

    public interface OnMessageLoaded {
        /** The newest tip line of the chat, or null when it has none. */
        void onLoaded(V2TIMMessage message);
    }

    public static void sendTipMessage(ChatInfo chatInfo, C2CChatPresenter presenter, String text, String type) {
        ImTipMessage tip = new ImTipMessage();
        tip.setText(text);
        tip.setType(type);
        send(presenter, new Gson().toJson(tip), "chat-tip-adventure");
    }

    public static void sendPickUpMessage(ChatInfo chatInfo, C2CChatPresenter presenter, PickUpBean pickUp) {
        send(presenter, new Gson().toJson(pickUp), "chat-pick-up");
    }

    public static void getLastTipMessage(String chatId, OnMessageLoaded listener) {
        // Only one page of at most 100 messages is searched. A tip outside that page is not found,
        // and null is reported.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                V2TIMMessage last = null;
                for (V2TIMMessage message : messages) {
                    // Keeps the tip with the largest timestamp. Because of >=, a later entry in
                    // the list wins a tie: with two tips both at 1000, the second one ends up as
                    // last.
                    if (message.getCustomElem() != null && "chat-tip-adventure".equals(message.getCustomElem().getDescription())
                            && (last == null || message.getTimestamp() >= last.getTimestamp())) {
                        last = message;
                    }
                }
                listener.onLoaded(last);
            }

            @Override
            public void onError(int code, String desc) {
                listener.onLoaded(null);
            }
        });
    }

    private static void send(C2CChatPresenter presenter, String json, String description) {
        // The JSON goes in both as the message text and as its bytes. The empty callback means a
        // failed send is never reported to the caller.
        TUIMessageBean message = ChatMessageBuilder.buildCustomMessage(json, description, json.getBytes());
        presenter.sendMessage(message, false, false, new IUIKitCallback<TUIMessageBean>() {
        });
    }
}
