// Stand-in for the app's fork of Tencent TUIKit (timcommon): the server's online-status reply
// (Gson bean) for a list of IM ids.
package com.tencent.qcloud.tuikit.timcommon;

import java.util.List;

public class UserOnlineBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String tengxuncode;
        private int onlinestatus;

        public int getOnlinestatus() {
            return onlinestatus;
        }
    }
}
