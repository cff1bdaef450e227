/*
 * Shows a grid of images in which the first unlockCount are open and the rest are masked; an
 * unlockCount of -1, the default, leaves every image open. Each holder sizes its image as a square
 * from the screen width when it is created. Tapping an open image starts a single-image
 * full-screen preview. Tapping a masked one hands the position and selectedIndex to the listener.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLockedImageBinding
import app.matchui.ImageLoader
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.lookimage.ImagePreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo

class LockedImageAdapter(
    val activity: FragmentActivity,
    val unlockCount: Int = -1,
    var items: ArrayList<String> = arrayListOf(),
) : RecyclerView.Adapter<LockedImageAdapter.LockedImageViewHolder>() {
    private var listener: OnLockedImageClickListener? = null
    /**
     * This adapter never changes it; callers set it, and it is passed unchanged to the listener on
     * locked taps.
     */
    var selectedIndex: Int = -1

    interface OnLockedImageClickListener {
        fun onLockedImageClick(position: Int, selectedIndex: Int)
    }

    fun setListener(listener: OnLockedImageClickListener?) {
        this.listener = listener
    }

    inner class LockedImageViewHolder(val binding: ItemLockedImageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, not once per bind. Example: on a 1080 px screen where 160 dp is
         * 480 px, (1080 - 480) / 3 gives 200 px for both width and height.
         */
        init {
            // 根据屏幕宽度算出每张图片的宽高
            val screenWidth = ScreenUtils.getScreenWidth()
            val spaceWidth = SizeUtils.dp2px(160f)
            val itemWidth = (screenWidth - spaceWidth) / 3

            println("------> width $itemWidth")

            // 动态设置图片的宽高
            val layoutParams = binding.ivImage.getLayoutParams()
            layoutParams.width = itemWidth
            layoutParams.height = itemWidth
        }
    }

    private fun onItemClicked(position: Int, view: View) {
        if (unlockCount == -1 || position < unlockCount) {
            ImagePreviewBuilder.from(activity)
                .setSingleData(ImageViewInfo(items[position]))
                .setSingleFling(true)
                .setDrag(false)
                .setCurrentIndex(0)
                .start()
        } else { listener?.onLockedImageClick(position, selectedIndex) }
    }

    override fun onBindViewHolder(holder: LockedImageViewHolder, i: Int) {
        // Reset first because holders are reused, so a holder that masked a locked item must not
        // keep the mask for an open one.
        holder.binding.vMask.visibility = View.GONE

        if (unlockCount != -1) {
            if (i < unlockCount) {
                ImageLoader.loadImage(items[i], holder.binding.ivImage)
            } else {
                holder.binding.vMask.visibility = View.VISIBLE
                // Locked images load as a thumbnail under the mask. For example, with unlockCount
                // 2, positions 0 and 1 load normally and position 2 onward is masked.
                ImageLoader.loadThumbnail(items[i], holder.binding.ivImage, 0, 25)
            }
        } else {
            ImageLoader.loadImage(items[i], holder.binding.ivImage)
        }

        holder.binding.ivImage.setOnClickListener { v -> onItemClicked(i, v) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LockedImageViewHolder {
        val binding = ItemLockedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LockedImageViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
