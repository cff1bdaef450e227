// Stand-in for Tencent TUICore: the kit's service registry. Pages are opened by name within the
// app; no kit module registers objects or menu extensions here, so those lookups find none.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUICore {
    /** Page names the app opens through the kit, and the activities that serve them. */
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("GroupChatActivity", "com.torteren.secondmoveliveproject.TXKit.chat.GroupChatActivity");
        PAGES.put("ChatActivity", "com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity");
    }

    public static void startActivity(String activityName, Bundle param) {
        Context context = TUIConfig.getAppContext();
        String className = PAGES.get(activityName);
        if (context == null || className == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) {
            intent.putExtras(param);
        }
        context.startActivity(intent);
    }

    public static Object createObject(String factoryName, String objectName, Map<String, Object> param) {
        return null;
    }

    public static List<TUIExtensionInfo> getExtensionList(String extensionID, Map<String, Object> param) {
        return new ArrayList<>();
    }
}
