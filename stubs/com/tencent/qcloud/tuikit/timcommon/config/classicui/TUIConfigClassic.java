// Stand-in for Tencent TUIKit (timcommon): the classic UI's look settings for message bubbles and
// avatars, kept for the kit's views.
package com.tencent.qcloud.tuikit.timcommon.config.classicui;

import android.graphics.drawable.Drawable;

public class TUIConfigClassic {
    private static Drawable sendBubbleBackground;
    private static Drawable receiveBubbleBackground;
    private static int messageListAvatarRadius;

    public static void setSendBubbleBackground(Drawable drawable) {
        sendBubbleBackground = drawable;
    }

    public static Drawable getSendBubbleBackground() {
        return sendBubbleBackground;
    }

    public static void setReceiveBubbleBackground(Drawable drawable) {
        receiveBubbleBackground = drawable;
    }

    public static Drawable getReceiveBubbleBackground() {
        return receiveBubbleBackground;
    }

    public static void setMessageListAvatarRadius(int radius) {
        messageListAvatarRadius = radius;
    }

    public static int getMessageListAvatarRadius() {
        return messageListAvatarRadius;
    }
}
