package model;

/**
 * A circle's members as the avatar strip (app.circle.HeadImageAdapter) shows them.
 */
public class CircleMemberBean {
    /** One member: who, their avatar, and status 2 when one does not follow them yet (shows "+"). */
    public static class Member {
        private int userId;
        private String avatar;
        private int status;

        public int getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getStatus() {
            return status;
        }
    }
}
