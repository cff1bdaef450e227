// Stand-in for Tencent TUIKit (TUIChat): the classic chat page's settings (long-press menu items
// to hide, sent text colour), kept for the kit's views.
package com.tencent.qcloud.tuikit.tuichat.config.classicui;

import java.util.HashSet;
import java.util.Set;

public class TUIChatConfigClassic {
    private static final Set<Integer> hiddenLongPressItems = new HashSet<>();
    private static int sendTextMessageColor;

    public static void hideItemsWhenLongPressMessage(int... items) {
        for (int item : items) {
            hiddenLongPressItems.add(item);
        }
    }

    public static Set<Integer> getHiddenLongPressItems() {
        return hiddenLongPressItems;
    }

    public static void setSendTextMessageColor(int color) {
        sendTextMessageColor = color;
    }

    public static int getSendTextMessageColor() {
        return sendTextMessageColor;
    }
}
