// Stand-in for Tencent TUIKit (TUIConversation): the classic conversation list's settings.
package com.tencent.qcloud.tuikit.tuiconversation.config.classicui;

public class TUIConversationConfigClassic {
    private static int avatarCornerRadius;

    public static void setAvatarCornerRadius(int radius) {
        avatarCornerRadius = radius;
    }

    public static int getAvatarCornerRadius() {
        return avatarCornerRadius;
    }
}
