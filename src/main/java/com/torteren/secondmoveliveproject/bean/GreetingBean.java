package com.torteren.secondmoveliveproject.bean;

/**
 * A greeting (say-hi) row: sayType 1 text, 2 image, 3 audio; content is the text or the file
 * address, size the audio length; index is the row the dialog edits, isOpenPic whether the row
 * is a new picture rather than a replaced row; groupId the circle a circle greeting belongs to.
 */
public class GreetingBean {
    public int sayType;
    public String content;
    public String groupId;
    public int size;
    public int index;
    public boolean isOpenPic;

    public GreetingBean() {
    }

    public GreetingBean(int sayType, String content) {
        this.sayType = sayType;
        this.content = content;
    }

    public GreetingBean(int sayType, String content, String groupId) {
        this.sayType = sayType;
        this.content = content;
        this.groupId = groupId;
    }
}
