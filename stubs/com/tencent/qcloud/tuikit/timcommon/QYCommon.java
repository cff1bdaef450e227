// Stand-in for the app's fork of Tencent TUIKit (timcommon): shared cache of peers' online
// status by IM id.
package com.tencent.qcloud.tuikit.timcommon;

import java.util.HashMap;
import java.util.Map;

public class QYCommon {
    public static Map<String, UserOnlineBean.DataBean> infoMap = new HashMap<>();
}
