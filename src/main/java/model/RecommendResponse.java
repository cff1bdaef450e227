package model;

import java.util.List;

/**
 * The users recommended to the asker (mj_recommend), shown as an avatar strip over the MJ
 * recommend list; each is a member row the strip shows (avatar, "+" to follow).
 */
public class RecommendResponse {
    private List<RecommendItem> data;

    public List<RecommendItem> getData() {
        return data;
    }

    public static class RecommendItem extends CircleMemberBean.Member {
    }
}
