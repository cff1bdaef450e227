// Stand-in for Tencent TUIKit (TUIChat): builds kit message beans from text, custom JSON or IM
// messages (text and custom kinds; others show as custom).
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

public class ChatMessageBuilder {

    /** The kit bean for an IM message; null for null. */
    public static TUIMessageBean buildMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage == null) {
            return null;
        }
        TUIMessageBean bean;
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            bean = new TextMessageBean();
        } else {
            bean = new CustomMessageBean();
        }
        bean.setCommonAttribute(v2TIMMessage);
        bean.onProcessMessage(v2TIMMessage);
        return bean;
    }

    public static TUIMessageBean buildTextMessage(String text) {
        return buildMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** data is the JSON payload, description the kind shown in previews. */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return buildMessage(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(), description, extension));
    }
}
