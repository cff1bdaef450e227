// Stand-in for the Tencent IM SDK (imsdk v2): a friend request.
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {
    private final String userID;
    private int addType;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public int getAddType() {
        return addType;
    }
}
