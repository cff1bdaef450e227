/*
 * The user's saved chat images (IMCustomImageView) in a grid. items[0] is a blank entry the caller
 * keeps first: that tile adds images. Tapping another tile offers its image, a long press asks to
 * delete it; the review state shows on the tile.
 */
package adapter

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
 * items is the caller's list, used by reference. Position 0 always binds the add tile and never
 * reads items[0], so with 3 entries the grid shows the add tile plus 2 images.
 */
class CustomImageAdapter(private val activity: Activity, val items: ArrayList<CustomImageBean> = ArrayList()) :
    RecyclerView.Adapter<CustomImageAdapter.ImageViewHolder>() {

    /**
     * A single receiver takes all three tile actions; while none is set, taps do nothing.
     */
    private var listener: ImageClickListener? = null

    class ImageViewHolder(val binding: ItemImageSelectBinding) : RecyclerView.ViewHolder(binding.root)

    fun setListener(listener: ImageClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
        ImageViewHolder(ItemImageSelectBinding.inflate(LayoutInflater.from(activity), parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val binding = holder.binding
        // A holder can be reused between an image tile and the add tile, so the select mark and
        // any earlier long-press are cleared before either branch sets its own.
        binding.ivSelect.visibility = View.GONE
        binding.root.setOnLongClickListener(null)
        if (position == 0) {
            binding.ivImg.setImageResource(R.drawable.haoyou_dongtai_addimage)
            binding.tvStatus.visibility = View.GONE
            binding.root.setOnClickListener { listener?.onAddClicked() }
            return
        }
        val bean = items[position]
        ImageLoader.loadImage(bean.url, binding.ivImg)
        // Only states 0 and 2 get a label: 0 shows 审核中 on green and 2 shows 驳回 on red. Any other
        // state hides the label, though its text and background are still set.
        binding.tvStatus.visibility = if (bean.state == 0 || bean.state == 2) View.VISIBLE else View.GONE
        binding.tvStatus.text = if (bean.state == 0) "审核中" else "驳回"
        binding.tvStatus.setBackgroundResource(
            if (bean.state == 0) R.drawable.shape_image_status_green else R.drawable.shape_image_status_red
        )
        binding.root.setOnClickListener { listener?.onImageClicked(bean) }
        binding.root.setOnLongClickListener {
            // The position is read at the moment of the press, not at bind, so it follows inserts
            // and removals since then; it is -1 (NO_POSITION) while the row is being removed.
            listener?.onDeleteClicked(bean, holder.bindingAdapterPosition)
            true
        }
    }

    interface ImageClickListener {
        fun onAddClicked()
        fun onImageClicked(bean: CustomImageBean)
        fun onDeleteClicked(bean: CustomImageBean, position: Int)
    }
}
