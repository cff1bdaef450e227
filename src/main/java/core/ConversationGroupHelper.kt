package core

import com.tencent.imsdk.v2.V2TIMManager

/**
 * Tags conversations with a conversation group of the IM SDK, or takes the tag off.
 */
object ConversationGroupHelper {

    fun addToGroup(groupName: String, conversationId: String) {
        V2TIMManager.getConversationManager().addConversationsToGroup(groupName, listOf(conversationId), null)
    }

    fun removeFromGroup(groupName: String, conversationId: String) {
        V2TIMManager.getConversationManager().deleteConversationsFromGroup(groupName, listOf(conversationId), null)
    }
}
