/*
 * Builds video wall cards, showing a live marker for online entries and a looping pulse animation
 * on each card's select button. Like and select taps are passed on to a listener that the caller
 * registers. The list can be replaced or extended, and in both cases the whole adapter is
 * refreshed. Taps look up the item by the position captured at bind time, so the list must not
 * change between bind and tap without a refresh.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemVideoWallBinding
import com.torteren.secondmoveliveproject.bean.VideoWallBean

class VideoWallAdapter(
    private val context: Context,
    private var items: ArrayList<VideoWallBean> = arrayListOf()
) : RecyclerView.Adapter<VideoWallAdapter.ViewHolder>() {

    /**
     * Optional; taps do nothing while it is null.
     */
    private var listener: OnVideoActionListener? = null

    /**
     * 视频操作监听器
     */
    interface OnVideoActionListener {
        fun onVideoSelected(video: VideoWallBean)
        fun onVideoLiked(video: VideoWallBean)
    }

    fun setListener(listener: OnVideoActionListener?) {
        this.listener = listener
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list change
     * what is shown.
     */
    fun setItems(newItems: ArrayList<VideoWallBean>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun appendVideos(newVideos: ArrayList<VideoWallBean>) {
        items.addAll(newVideos)
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<VideoWallBean> = items

    inner class ViewHolder(val binding: ItemVideoWallBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVideoWallBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val videoData = items[position]

        holder.binding.apply {
            // 控制在线标识显示
            ivLive.visibility = if (videoData.onlinestatus == 1) View.VISIBLE else View.GONE

            // 设置 position 标签
            root.setTag(position)
        }

        // 应用缩放动画
        playScaleAnimation(holder.binding.ivSelect)

        // 设置点赞点击事件
        holder.binding.ivLike.setOnClickListener {
            listener?.onVideoLiked(items[position])
        }

        // 设置选择点击事件
        holder.binding.ivSelect.setOnClickListener {
            listener?.onVideoSelected(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 缩放动画
     */
    fun playScaleAnimation(view: View?) {
        // Scales from 80% to 90% of the size around the view's centre, since both pivots are 0.5
        // relative to the view itself.
        val scaleAnimation = ScaleAnimation(
            0.8f, 0.9f,
            0.8f, 0.9f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 500
        scaleAnimation.fillAfter = true
        // REVERSE with INFINITE repeats makes the button grow from 80% to 90% and shrink back,
        // taking 500 ms each way, with no end.
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = Animation.INFINITE

        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        view?.startAnimation(animationSet)
    }
}
