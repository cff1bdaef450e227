package com.torteren.secondmoveliveproject.bean.group;

import com.torteren.secondmoveliveproject.bean.circle.CircleSignInListBean;

import java.util.List;

/**
 * The preview of a group before joining: its members, the day's sign-ins and the sign-in
 * jackpot.
 */
public class GroupPreviewBean {
    public List<GroupMember> allGroupUser;
    public List<CircleSignInListBean> signInList;
    public RongMinGroupJackpotDTO rongMinGroupJackpot;

    /**
     * The sign-in jackpot: the task (1 image, 2 video, 3 audio post), the day's counts, the
     * diamonds left and handed out, and the reward for men and women.
     */
    public static class RongMinGroupJackpotDTO {
        public int taskType;
        public int visitNum;
        public int signinNum;
        public int onlineNum;
        public int surplusDia;
        public int receiveDia;
        public int manDia;
        public int woManDia;
    }
}
