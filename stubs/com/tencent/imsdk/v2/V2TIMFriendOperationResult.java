// Stand-in for the Tencent IM SDK (imsdk v2): outcome of a friend operation.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    private final String userID;

    public V2TIMFriendOperationResult(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
