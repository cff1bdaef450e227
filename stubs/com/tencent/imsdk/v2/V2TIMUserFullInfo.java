// Stand-in for the Tencent IM SDK (imsdk v2): the own profile fields that setSelfInfo stores.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    private int level;
    private int allowType;

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setNickname(String nickname) {
        this.nickName = nickname;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
    }

    public int getAllowType() {
        return allowType;
    }
}
