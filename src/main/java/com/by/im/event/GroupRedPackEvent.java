package com.by.im.event;

import com.by.im.message.ImRedPackMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * Tap on a group red pack in chat: an opened one (isOpen) shows its detail, otherwise red pack
 * redId (type type) is fetched, with its chat message and content for the open dialog.
 */
public class GroupRedPackEvent {
    public String redId;
    public int type;
    public boolean isOpen;
    public TUIMessageBean tuiMessage;
    public ImRedPackMessage redPackMessage;
}
