/*
 * Binds a wall of video cards, each showing an online mark, nickname, age, and the price and
 * button styles for a video call and a chat greeting. The adapter holds a replaceable list:
 * setVideos swaps the reference, and addVideos appends to whichever list is current, each followed
 * by a full redraw. Two separate AppStateHelper switches drive updatePrices. It runs on every full
 * bind, and again on its own when refreshFreeState sends its payload. Button taps look up the bean
 * at click time and pass it to the optional listener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoWallItemBinding
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.utils.helper.AppStateHelper
import com.yuxin.jinyun.R
import config.AppConfig

class VideoWallAdapter2(private val context: Context, videos: ArrayList<VideoWallBean> = ArrayList()) : RecyclerView.Adapter<VideoWallAdapter2.VideoWallViewHolder>() {
    /**
     * The list starts as the constructor argument, which defaults to a new empty list. It is held
     * by reference, not copied.
     */
    private var videos: ArrayList<VideoWallBean> = videos

    companion object

    interface VideoWallListener {
        fun onChatClick(video: VideoWallBean)
        fun onVideoCallClick(video: VideoWallBean)
    }

    var listener: VideoWallListener? = null

    /**
     * Returns the live list. Changes made through it are seen by the adapter, but rows are not
     * redrawn until a notify call.
     */
    fun getVideos(): ArrayList<VideoWallBean> = videos

    fun setVideos(videos: ArrayList<VideoWallBean>) {
        this.videos = videos
        notifyDataSetChanged()
    }

    fun addVideos(videos: ArrayList<VideoWallBean>) {
        // Appends to the current list, which may be the one the caller passed to the constructor
        // or to setVideos.
        this.videos.addAll(videos)
        notifyDataSetChanged()
    }

    /**
     * Each AppStateHelper switch is checked on its own, so the video call can be free while the
     * chat greeting is not, or the reverse. Every branch sets the text, colour, icon and
     * background, so a recycled holder never keeps the other state's styling.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePrices(holder: VideoWallViewHolder, position: Int) {
        // 根据免费开关决定视频通话价格文案与按钮样式
        if (AppStateHelper.isFreeTrial()) {
            holder.binding.tvVideoPrice.text = "免费"
            holder.binding.tvVideoPrice.setTextColor(context.resources.getColor(R.color.glevel_text))
            holder.binding.tvDiamondPrice.text = "免费"
            holder.binding.tvDiamondPrice.setTextColor(context.resources.getColor(R.color.purple_3d))
            holder.binding.ivVideoCall.setImageResource(R.drawable.ic_video_call_balck)
            holder.binding.btnVideoCall.setBackgroundResource(R.drawable.bg_pink_f8_pink_fe_round100)
        } else {
            // Both labels read the same videoPrice; the second only adds the diamond unit. For
            // example, a price of 30 appears with the minute suffix in one label and with the
            // diamond and minute suffix in the other.
            holder.binding.tvVideoPrice.text = "${videos[position].videoPrice}/分钟"
            holder.binding.tvVideoPrice.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.tvDiamondPrice.text = "${videos[position].videoPrice}钻/分钟"
            holder.binding.tvDiamondPrice.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.ivVideoCall.setImageResource(R.drawable.ic_video_call)
            holder.binding.btnVideoCall.setBackgroundResource(R.drawable.shape_call_video_btn)
        }
        // 搭讪按钮同理：免费 → 只显示“免费”
        if (AppStateHelper.isFreeChat()) {
            holder.binding.ivChat.setImageResource(R.drawable.ic_short_video_chat_black)
            holder.binding.btnChat.setBackgroundResource(R.drawable.shape_short_video_hi)
            holder.binding.tvChat.setTextColor(context.resources.getColor(R.color.black75))
            holder.binding.tvChat.text = "免费"
        } else {
            holder.binding.ivChat.setImageResource(R.drawable.ic_short_video_chat)
            holder.binding.btnChat.setBackgroundResource(R.drawable.shape_round_white25)
            holder.binding.tvChat.setTextColor(context.resources.getColor(R.color.white))
            holder.binding.tvChat.text = "搭讪"
        }
    }

    /** 通过 payload 只刷新价格相关视图 */
    fun refreshFreeState() {
        // Each row receives the payload, which the three-argument onBindViewHolder turns into a
        // single updatePrices call.
        if (videos.isEmpty()) return
        notifyItemRangeChanged(0, videos.size, "payload_free_state")
    }

    override fun getItemCount(): Int = videos.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VideoWallViewHolder, position: Int) {
        // 处理在线状态
        holder.binding.onlineIndicator.visibility = if (videos[position].onlinestatus == 1) View.VISIBLE else View.GONE

        // 基本信息
        holder.binding.tvNick.text = videos[position].nick.toString()
        // age为0时不显示年龄
        if (videos[position].age == 0) {
            holder.binding.tvAge.text = ""
        } else {
            holder.binding.tvAge.text = videos[position].age.toString()
        }

        updatePrices(holder, position)

        holder.binding.root.tag = position
        // These listeners capture the bound position and read videos when clicked. They report
        // whichever bean holds that index at the moment of the click.
        holder.binding.btnChat.setOnClickListener { handleChatClick(position, it) }
        holder.binding.btnVideoCall.setOnClickListener { handleVideoCallClick(position, it) }
        // Nothing in this adapter makes these views visible again. When the flag is off, their
        // visibility comes from the layout.
        if (AppConfig.hideCallEntry) {
            holder.binding.callEntry.visibility = View.GONE
            holder.binding.btnVideoCall.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VideoWallViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind through the base class. A non-empty list without
        // the free-state key changes nothing.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        if (payloads.contains("payload_free_state")) {
            updatePrices(holder, position)
        }
    }

    private fun handleChatClick(position: Int, view: View) {
        listener?.onChatClick(videos[position])
    }

    private fun handleVideoCallClick(position: Int, view: View) {
        listener?.onVideoCallClick(videos[position])
    }

    inner class VideoWallViewHolder(val binding: VideoWallItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoWallViewHolder {
        val binding = VideoWallItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoWallViewHolder(binding)
    }

}
