/*
 * Renders each V2TIMMessage as the sender's nickname followed by a one-line summary of the
 * content. Text messages show their text, and every other element type shows a bracketed
 * placeholder label. The adapter has one view type and only reads from messages, so callers change
 * the list and notify the adapter themselves.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemChatMessageBinding
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 显示消息列表
 */
class MessageListAdapter(
    val messages: ArrayList<V2TIMMessage> = ArrayList()
) : RecyclerView.Adapter<MessageListAdapter.ChatViewHolder>() {

    inner class ChatViewHolder(val binding: ItemChatMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val message = messages[position]
        /**
         * The colon and space are appended here, so tvContent holds only the message body.
         */
        holder.binding.tvNickname.setText(message.getNickName() + ": ")
        /**
         * Only text elements show real content. Image, sound, video, custom and group-tip messages
         * map to fixed labels, and any other type falls through to [其他].
         */
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            holder.binding.tvContent.setText(message.textElem.text)
        } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            holder.binding.tvContent.setText("[图片]")
        } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            holder.binding.tvContent.setText("[语音]")
        } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            holder.binding.tvContent.setText("[视频]")
        } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            holder.binding.tvContent.setText("[自定义消息]")
        } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
            holder.binding.tvContent.setText("[提示]")
        } else {
            holder.binding.tvContent.setText("[其他]")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val binding =
            ItemChatMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return messages.size
    }
}
