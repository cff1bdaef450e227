/*
 * Shows image URLs where only the first unlockCount images load normally and the rest show blurred
 * under a pay mask, with -1 showing every image. Taps on a mask go to the registered listener.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.UnlockImageItemBinding
import app.matchui.ImageLoader

class UnlockImageAdapter(private var unlockCount: Int = -1, list: ArrayList<String> = ArrayList()) : RecyclerView.Adapter<UnlockImageAdapter.ImageViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
    private var listener: OnItemClickListener? = null
    var images: ArrayList<String> = list
    class ImageViewHolder(val binding: UnlockImageItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = UnlockImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Mask and count are hidden first because a recycled holder may still carry a locked row's
        // state.
        holder.binding.llMask.visibility = View.GONE
        holder.binding.tvCount.visibility = View.GONE
        val url = images[position]
        val ivImage =holder.binding.ivImage
        // 超出解锁数量的图片模糊显示并加遮罩
        if (unlockCount != -1 && position >= unlockCount) {
            // For example, 5 images with unlockCount 2 lock positions 2 to 4, and each shows
            // 付费查看3张图片; unlockCount 0 locks every image.
            ImageLoader.loadThumbnail(url, ivImage, 0, 25)
            holder.binding.llMask.visibility = View.VISIBLE
            holder.binding.tvCount.visibility = View.VISIBLE
            val count = images.size - unlockCount
            holder.binding.tvCount.text = "付费查看${count}张图片"
        }else {
            ImageLoader.loadImage(url, ivImage)
        }
        // The listener is set on every row, but the mask is visible only on locked rows; position
        // is the value captured at bind.
        holder.binding.llMask.setOnClickListener {
            listener?.onItemClick(position)
        }
    }


    override fun getItemCount(): Int  =images.size

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * Does not notify the RecyclerView; rows already shown keep their old state until they are
     * bound again.
     */
    fun setUnlockCount(unlockCount: Int) {
        this.unlockCount = unlockCount
    }
}
