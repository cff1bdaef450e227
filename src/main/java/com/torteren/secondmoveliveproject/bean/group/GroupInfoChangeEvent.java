package com.torteren.secondmoveliveproject.bean.group;

/** EventBus notice that a group's info (e.g. its notice) was changed on this device. */
public class GroupInfoChangeEvent {
    public GroupInfoBean groupInfo;

    public GroupInfoChangeEvent(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }
}
