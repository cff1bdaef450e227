// Stand-in for Tencent TUIKit (TUIChat): what a chat page shows, one-to-one or group.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Only type, id and name read back; top flag, draft, locate message and @-info are stored with no
 * getter, unlike TUIKit's ChatInfo.
 */
public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private int type;
    private String id;
    private String chatName;
    private String faceUrl;
    private boolean topChat;
    private DraftInfo draft;
    private TUIMessageBean locateMessage;
    private List<Object> atInfoList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }

    public void setLocateMessage(TUIMessageBean locateMessage) {
        this.locateMessage = locateMessage;
    }

    public void setAtInfoList(List<Object> atInfoList) {
        this.atInfoList = atInfoList;
    }
}
