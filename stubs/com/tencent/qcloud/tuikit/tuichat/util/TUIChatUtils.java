// Stand-in for Tencent TUIKit (TUIChat): chat type checks.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class TUIChatUtils {

    public static boolean isC2CChat(int chatType) {
        return chatType == ChatInfo.TYPE_C2C;
    }

    public static boolean isGroupChat(int chatType) {
        return chatType == ChatInfo.TYPE_GROUP;
    }
}
