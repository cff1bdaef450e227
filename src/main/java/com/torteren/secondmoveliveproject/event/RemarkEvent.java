package com.torteren.secondmoveliveproject.event;

/**
 * EventBus: a friend remark was saved.
 */
public class RemarkEvent {
    public String remark;

    public RemarkEvent(String remark) {
        this.remark = remark;
    }
}
