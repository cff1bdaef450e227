/*
 * Describes one answer to an adventure task. Only redPackId, type and taskId have getters, so
 * those three are what other code can read back to tell which task an answer belongs to. The media
 * fields can only be set.
 */
package com.by.im.message;

/**
 * The answer to an adventure task ("chat-adventure-task"): the media sent for red pack
 * redPackId's task taskId; state is the sender's accept/refuse outcome.
 */
public class ImCrazyAdventureManMessage {
    private String redPackId;
    private int type;
    private int taskId;
    private String resourceUrl;
    private int duration;
    private String tagUserId;
    private String text;
    private int isReal;
    /**
     * Like the media fields, state can only be set. The sender's decision arrives separately, as
     * CrazyAdventureModifyStatusEvent.isAgree.
     */
    private int state;

    public String getRedPackId() {
        return redPackId;
    }

    public void setRedPackId(String redPackId) {
        this.redPackId = redPackId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTagUserId(String tagUserId) {
        this.tagUserId = tagUserId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public void setState(int state) {
        this.state = state;
    }
}
