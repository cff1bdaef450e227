/*
 * Applies look and behaviour settings to the chat UI kit. initConfig first hides some long-press
 * menu items and turns off the call kit's AI transcriber. It then sets avatar corner radii, both
 * message bubble backgrounds and the sent text colour from app resources.
 */
package com.by.wishpost;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tencent.qcloud.tuikit.timcommon.config.classicui.TUIConfigClassic;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;
import com.tencent.qcloud.tuikit.tuiconversation.config.classicui.TUIConversationConfigClassic;
import com.yuxin.jinyun.R;

public class ChatUiConfig {

    @SuppressLint("UseCompatLoadingForDrawables")
    public static void initConfig(Context context) {
        configureChatAndCall(context);

        // Conversation avatars get radius 120, while message-list avatars are set separately to 20
        // further down.
        TUIConversationConfigClassic.setAvatarCornerRadius(120);
        TUIConfigClassic.setSendBubbleBackground(context.getResources().getDrawable(R.drawable.im_right_bubble_mj));
        TUIConfigClassic.setReceiveBubbleBackground(context.getResources().getDrawable(R.drawable.im_left_bubble_mj));
        TUIChatConfigClassic.setSendTextMessageColor(context.getResources().getColor(R.color.im_text_white, null));
        TUIConfigClassic.setMessageListAvatarRadius(20);
    }

    public static void noop(Context context) {
    }

    public static void configureChatAndCall(Context context) {
        // 长按消息时隐藏这些菜单项
        TUIChatConfigClassic.hideItemsWhenLongPressMessage(2, 8, 9);
        // The call kit instance is created from the context passed to initConfig, and
        // transcription is switched off on it.
        TUICallKit.createInstance(context).enableAITranscriber(false);
    }
}
