/*
 * The voice greetings of the one-key-hi material: clip length, review state, statistics and a
 * mark on the current one; tapping the clip plays it (one at a time). The delete icon and the
 * select area report to the item listener. At the limit a note row closes the list.
 */
package adapter

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OneKeyVoiceItemBinding
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.yuxin.jinyun.R

class OneKeyHiVoiceAdapter(val items: ArrayList<OneKeyHiBean> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: VoiceOneKeyHiItemListener? = null
    /**
     * When true, one note row is appended after the greetings and the count grows by one; the
     * caller notifies after changing it.
     */
    private var limitReached = false

    /** Picking mode (the combo builder): the mark follows selectedPosition, a tap picks the row, nothing is deleted. */
    private var picking = false
    /**
     * Read only in picking mode; -1 marks nothing.
     */
    var selectedPosition = -1
    /**
     * Returns the same list object as items.
     */
    val dataList: ArrayList<OneKeyHiBean> get() = items

    constructor(picking: Boolean) : this() {
        this.picking = picking
    }
    /**
     * One player shared by all rows. Each new clip releases the previous player, so only one clip
     * plays at a time.
     */
    private var player: MediaPlayer? = null

    class VoiceViewHolder(val binding: OneKeyVoiceItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItemListener(listener: VoiceOneKeyHiItemListener) {
        this.listener = listener
    }

    fun setLimitReached(limitReached: Boolean) {
        this.limitReached = limitReached
    }

    /**
     * Positions past the greetings belong to the note row. For example, with 5 greetings and the
     * limit reached, the count is 6 and position 5 has type 1.
     */
    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else 1

    override fun getItemCount(): Int = items.size + if (limitReached) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) return OneKeyHiNotes.noteHolder(parent, "已达上限，删除后可继续添加")
        return VoiceViewHolder(OneKeyVoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The note row has nothing to bind.
        if (holder !is VoiceViewHolder) return
        val bean = items[position]
        val binding = holder.binding
        binding.tvVoiceTime.text = "${bean.voiceSize}\""
        OneKeyHiNotes.showAudit(binding.tvAudit, bean.state)
        binding.tvResponseRate.text = "回复率 ${bean.responseRate ?: "0%"}"
        binding.tvSendTotal.text = "已发送 ${bean.sendNum} 次"
        val marked = if (picking) position == selectedPosition else bean.isSelect == 1
        binding.ivSelect.setImageResource(
            if (marked) R.drawable.trtcvoiceroom_ic_select_on else R.drawable.trtcvoiceroom_ic_select_off
        )
        // The divider is hidden under the last greeting, even when the note row follows it.
        binding.vDivide.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        binding.llVoice.setOnClickListener { play(bean.content) }
        binding.ivDel.visibility = if (picking) View.GONE else View.VISIBLE
        binding.ivDel.setOnClickListener { listener?.onItemDelete(bean, position) }
        // The select and delete callbacks pass the position captured at bind time, not the
        // position at the moment of the tap.
        binding.llSelect.setOnClickListener {
            if (picking) pick(position) else listener?.onItemSelect(bean, position)
        }
    }

    /** Stops the clip playing now, then streams the tapped one. */
    private fun play(url: String?) {
        // Releasing first means a tap on any clip stops the one already playing, even a clip with
        // no URL, which then plays nothing.
        player?.release()
        player = null
        if (url.isNullOrEmpty()) return
        val next = MediaPlayer()
        player = next
        try {
            next.setDataSource(url)
            // prepareAsync loads the stream without blocking the main thread; playback starts only
            // in onPrepared.
            next.setOnPreparedListener { it.start() }
            next.prepareAsync()
        } catch (e: Exception) {
            next.release()
            player = null
        }
    }

    private val windowWatcher = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        // Leaving the window, as when the screen closes, stops playback even while the adapter
        // stays attached to its RecyclerView.
        override fun onViewDetachedFromWindow(v: View) {
            stopPlayer()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnAttachStateChangeListener(windowWatcher)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The watcher is removed so that a RecyclerView holding it no longer reaches this adapter,
        // and any clip still playing is stopped.
        recyclerView.removeOnAttachStateChangeListener(windowWatcher)
        stopPlayer()
    }

    private fun stopPlayer() {
        player?.release()
        player = null
    }

    private fun pick(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    interface VoiceOneKeyHiItemListener {
        fun onItemDelete(oneKeyHiBean: OneKeyHiBean, i: Int)
        fun onItemSelect(oneKeyHiBean: OneKeyHiBean, i: Int)
    }
}
