package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

/**
 * A circle's daily sign-in task and the viewer's state: the task type (1 image, 2 video,
 * 3 audio), whether signed in (isSign 1) and when, the diamond reward for men and women, what is
 * left of the reward pool, and the day's counts.
 */
public class CircleSignInInfoBean implements Serializable {
    public int groupId;
    public int isSign;
    public int taskType;
    public String updateTime;
    public int manDia;
    public int woManDia;
    public int surplusDia;
    public int receiveDia;
    public int visitNum;
    public int signinNum;
    public int onlineNum;
}
