// Stand-in for the Tencent IM SDK (imsdk v2): a user's online state (no status service here).
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
}
