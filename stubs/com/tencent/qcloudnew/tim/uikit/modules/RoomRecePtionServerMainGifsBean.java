// Stand-in for the app's own copy of Tencent TUIKit (qcloudnew): the server-wide gift broadcast
// (Gson bean, posted on EventBus); code 23 carries the gifts to show.
package com.tencent.qcloudnew.tim.uikit.modules;

import java.util.List;

public class RoomRecePtionServerMainGifsBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String giftTexiao;
        private String xiaoxi;

        /** URL of the gift's effect file. */
        public String getGiftTexiao() {
            return giftTexiao;
        }

        /** The broadcast text. */
        public String getXiaoxi() {
            return xiaoxi;
        }
    }
}
