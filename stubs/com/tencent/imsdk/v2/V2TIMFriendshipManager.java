// Stand-in for the Tencent IM SDK (imsdk v2): friend list calls, kept in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMFriendshipManager {
    private final Map<String, V2TIMFriendInfo> friends = new HashMap<>();

    V2TIMFriendshipManager() {
    }

    /**
     * Adds the friend locally at once, unlike the real SDK, where the server may first need the
     * other user's approval.
     */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String userID = application.getUserID();
        if (!friends.containsKey(userID)) {
            V2TIMFriendInfo info = new V2TIMFriendInfo();
            info.setUserID(userID);
            friends.put(userID, info);
        }
        V2TIMManager.getInstance().value(callback, new V2TIMFriendOperationResult(userID));
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        friends.put(info.getUserID(), info);
        V2TIMManager.getInstance().success(callback);
    }

    private final Map<String, V2TIMFriendInfo> blackList = new HashMap<>();

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        V2TIMManager.getInstance().value(callback, new ArrayList<>(blackList.values()));
    }
}
