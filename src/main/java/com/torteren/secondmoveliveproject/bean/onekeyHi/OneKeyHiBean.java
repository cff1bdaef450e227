package com.torteren.secondmoveliveproject.bean.onekeyHi;

/**
 * One greeting of the user's one-key-hi material (ONE_KEY_LIST_INFO): oneChatType 1 text,
 * 2 voice, 3 image; content is the text or the uploaded file's URL, voiceSize the clip's seconds.
 * state is the review state (0 in review, 1 passed, 2 rejected); isSelect 1 marks the greeting
 * made current through ONE_KEY_GROUP_SET_NEW; responseRate and sendNum are its statistics.
 */
public class OneKeyHiBean {
    public int id;
    public int oneChatType;
    public String content;
    public int voiceSize;
    public int imageShoot;
    public int state;
    public int isSelect;
    public String responseRate;
    public int sendNum;
}
