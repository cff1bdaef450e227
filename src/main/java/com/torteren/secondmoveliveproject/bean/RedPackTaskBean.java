/*
 * Pairs a playType with a list of media items, each holding an image, a video with videoTime and a
 * voice with voiceTime. The entries have the same fields as RedPacketsMedia but are a separate
 * type.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class RedPackTaskBean {
    private int playType;
    private List<RedPacketsMediaListBean> redPacketsMediaList;

    public int getPlayType() {
        return playType;
    }

    public List<RedPacketsMediaListBean> getRedPacketsMediaList() {
        return redPacketsMediaList;
    }

    public static class RedPacketsMediaListBean {
        private int id;
        private String img;
        private String video;
        /**
         * Both times are ints that read 0 when unset, so a 0 length cannot be told apart from a
         * missing one.
         */
        private int videoTime;
        private String voice;
        private int voiceTime;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getVideo() {
            return video;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public String getVoice() {
            return voice;
        }

        public int getVoiceTime() {
            return voiceTime;
        }
    }
}
