// Stand-in for the Tencent IM SDK (imsdk v2): result of an operation on one conversation.
package com.tencent.imsdk.v2;

public class V2TIMConversationOperationResult {
}
