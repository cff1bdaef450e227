// Stand-in for Tencent TUIKit (TUIConversation): conversion and measuring helpers.
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {

    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversationList) {
        List<ConversationInfo> infos = new ArrayList<>();
        if (conversationList == null) {
            return infos;
        }
        for (V2TIMConversation conversation : conversationList) {
            ConversationInfo info = new ConversationInfo();
            boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
            info.setConversationId(conversation.getConversationID());
            info.setId(group ? conversation.getGroupID() : conversation.getUserID());
            info.setGroup(group);
            info.setUnRead(conversation.getUnreadCount());
            info.setTop(conversation.isPinned());
            info.setLastMessage(conversation.getLastMessage());
            info.setShowName(conversation.getShowName());
            info.setTitle(conversation.getShowName());
            info.setIconPath(conversation.getFaceUrl());
            infos.add(info);
        }
        return infos;
    }

    /** Width of the widest row of the list when measured without limits. */
    public static int getListUnspecifiedWidth(ListAdapter adapter, ListView listView) {
        int maxWidth = 0;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(spec, spec);
            maxWidth = Math.max(maxWidth, item.getMeasuredWidth());
        }
        return maxWidth;
    }
}
