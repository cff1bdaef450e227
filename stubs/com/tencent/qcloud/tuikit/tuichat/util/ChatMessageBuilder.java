// Stand-in for Tencent TUIKit (TUIChat): builds kit message beans from text, custom JSON or IM
// messages (text and custom kinds; others show as custom), and image, voice and video messages
// from local files.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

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

    /** A voice message for a local recording; duration in seconds. */
    public static TUIMessageBean buildAudioMessage(String recordPath, int duration) {
        return buildMessage(V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration));
    }

    public static TUIMessageBean buildImageMessage(String imagePath) {
        return buildMessage(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    /** A video message for a local file with its cover image; duration in milliseconds. */
    public static TUIMessageBean buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", (int) (duration / 1000), imgPath);
        VideoMessageBean bean = new VideoMessageBean();
        bean.setCommonAttribute(v2TIMMessage);
        bean.onProcessMessage(v2TIMMessage);
        return bean;
    }
}
