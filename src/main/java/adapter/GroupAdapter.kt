/*
 * The user's greeting combos: each row shows its text greeting, voice length and picture. Out of
 * edit mode a tap picks the combo (onGroupSelected); in edit mode a tap marks the row for deletion,
 * a second tap unmarks it, and either way the old mark is dropped (onSelectionCleared).
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemOneKeyHiGroupBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.yuxin.jinyun.R

class GroupAdapter : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {

    /**
     * Filled by the caller; selectedPosition indexes into this list.
     */
    val items = ArrayList<OneKeyHiGroupBean>()
    /**
     * Shows the marks and turns taps into marking. Rows change only when they are rebound, so the
     * caller has to notify after it flips this flag.
     */
    var isEditing = false
    /**
     * -1 means no row is marked; at most one row is ever marked.
     */
    var selectedPosition = -1
    var onGroupActionListener: OnGroupActionListener? = null

    class GroupViewHolder(val binding: ItemOneKeyHiGroupBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
        GroupViewHolder(ItemOneKeyHiGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val bean = items[position]
        val binding = holder.binding
        // Titles count from 1, so position 0 reads 搭讪组合1.
        binding.tvTitle.text = "搭讪组合${position + 1}"
        val greetings = bean.list ?: emptyList()
        // Only the first greeting of each type is shown (1 text, 2 voice, 3 image). A null list
        // leaves the text and voice blank and hides the picture.
        val text = greetings.firstOrNull { it.oneChatType == 1 }
        val voice = greetings.firstOrNull { it.oneChatType == 2 }
        val image = greetings.firstOrNull { it.oneChatType == 3 }
        binding.tvText.text = text?.content ?: ""
        // A voiceSize of 5 shows as 语音 5 followed by a double quote.
        binding.tvVoice.text = if (voice == null) "" else "语音 ${voice.voiceSize}\""
        binding.ivImage.visibility = if (image == null) View.GONE else View.VISIBLE
        if (image != null) ImageLoader.loadImage(image.content, binding.ivImage)
        binding.ivSelect.visibility = if (isEditing) View.VISIBLE else View.GONE
        binding.ivSelect.setImageResource(
            if (position == selectedPosition) R.drawable.trtcvoiceroom_ic_select_on else R.drawable.trtcvoiceroom_ic_select_off
        )
        binding.root.setOnClickListener {
            if (isEditing) {
                // For example, with nothing marked, tapping row 2 marks it, tapping row 2 again
                // sets -1, and tapping row 3 while row 2 is marked moves the mark. The whole list
                // is redrawn so that both the old mark and the new one update.
                selectedPosition = if (selectedPosition == holder.adapterPosition) -1 else holder.adapterPosition
                notifyDataSetChanged()
                onGroupActionListener?.onSelectionCleared()
            } else {
                onGroupActionListener?.onGroupSelected(bean)
            }
        }
    }

    interface OnGroupActionListener {
        fun onGroupSelected(bean: OneKeyHiGroupBean)
        fun onSelectionCleared()
    }
}
