/*
 * Holds a parsed response as a read-only tree: an outer list of DataDTO entries, and inside each
 * entry an image string plus two lists of small records. No class here has a setter or a
 * constructor with arguments, so values can only arrive by reflection, such as through a JSON
 * library. Any value the source lacks stays null or 0.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * Notices about one's own posts (APP_DYNAMICALERT): one entry a post, with its pictures and the
 * comments and likes it got.
 */
public class DynamicNotification {
    /**
     * Null, not empty, when the source has no data, so callers must check before iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Either inner list can be null on its own, even when image is set.
     */
    public static class DataDTO {
        private String image;
        /**
         * The entry only holds these records, and each record also carries its own dynamicid;
         * nothing here checks that the two agree.
         */
        private List<CommentListDTO> commentList;
        private List<DianzanListDTO> dianzanList;

        public String getImage() {
            return image;
        }

        public List<CommentListDTO> getCommentList() {
            return commentList;
        }

        public List<DianzanListDTO> getDianzanList() {
            return dianzanList;
        }

        /**
         * Has the same fields as DianzanListDTO plus neirong. The two classes share no supertype,
         * so code that handles both must treat them separately.
         */
        public static class CommentListDTO {
            private int dynamicid;
            private String pic;
            private String nick;
            private String neirong;
            private String createtime;

            public int getDynamicid() {
                return dynamicid;
            }

            public String getPic() {
                return pic;
            }

            public String getNick() {
                return nick;
            }

            public String getNeirong() {
                return neirong;
            }

            public String getCreatetime() {
                return createtime;
            }
        }

        public static class DianzanListDTO {
            private int dynamicid;
            private String pic;
            private String nick;
            private String createtime;

            public int getDynamicid() {
                return dynamicid;
            }

            public String getPic() {
                return pic;
            }

            public String getNick() {
                return nick;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
