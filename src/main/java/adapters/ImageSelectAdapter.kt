/*
 * Shows a grid of images in which position 0 is always an add-image tile. Later positions show the
 * image and its review state, plus a checkbox icon in select mode. Tapping a checkbox toggles that
 * position in selected and notifies the listener. Tapping the add tile asks the listener to add an
 * image. Because selected is keyed by adapter position, its entries match the right images only
 * while positions stay stable.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageSelectBinding
import app.matchui.ImageLoader
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.yuxin.jinyun.R

/**
 * 图片选择适配器
 */
class ImageSelectAdapter(private val activity: Activity,
                         val images: ArrayList<CustomImageBean> = ArrayList()
)
    : RecyclerView.Adapter<ImageSelectAdapter.ImageViewHolder>() {

    var selectMode = false
    var listener: SelectListener? = null
    /**
     * Keys are adapter positions, each mapped to the image at that position when it was selected.
     */
    val selected = HashMap<Int, CustomImageBean>()

    inner class ImageViewHolder(val binding: ItemImageSelectBinding) : RecyclerView.ViewHolder(binding.root)

    private fun toggleSelection (pos: Int, v: View) {
        if (selected.containsKey(pos)) {
            selected.remove(pos)
        } else {
            selected[pos] = images[pos]
        }
        listener?.onSelectionChanged()
        // Rebinding just this item refreshes its on/off icon from selected.
        notifyItemChanged(pos)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val binding = holder.binding
        // images[0] is never drawn, because slot 0 always shows the add tile. Since the count is
        // images.size, the add tile appears only when images is non-empty.
        if (position == 0) {
            binding.ivSelect.visibility = View.GONE
            binding.ivImg.setImageResource(R.drawable.haoyou_dongtai_addimage)
            binding.tvStatus.visibility = View.GONE
        } else {
            if (selectMode) {
                binding.ivSelect.visibility = View.VISIBLE
            } else {
                binding.ivSelect.visibility = View.GONE
            }
            val url = images[position].url
            ImageLoader.loadImage(url, binding.ivImg)
            //图片审核状态，显示审核状态
            if (images[position].state == 0) {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "审核中"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_image_status_green)
            } else if (images[position].state == 2) {
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "驳回"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_image_status_red)
            } else {
                binding.tvStatus.visibility = View.GONE
            }

            if (selected.containsKey(position)) {
                binding.ivSelect.setImageResource(R.drawable.trtcvoiceroom_ic_select_on)
            } else {
                binding.ivSelect.setImageResource(R.drawable.trtcvoiceroom_ic_select_off)
            }
        }
        // This listener is also set on the add tile, but there the checkbox is GONE and so cannot
        // be tapped.
        binding.ivSelect.setOnClickListener {
            toggleSelection(position, it)
        }
        holder.binding.root.setOnClickListener { onAddClick(position, it) }
    }

    private fun onAddClick(pos: Int, v: View) {
        if (pos == 0) {
            listener?.onAddRequested()
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemImageSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    interface SelectListener {
        fun onAddRequested()
        fun onSelectionChanged()
    }
}
