/*
 * The picked pictures of a form as a grid: each with a delete mark, then an add cell while fewer
 * than maxCount are picked. Taps go to the add, item and delete listeners.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemArticleImageBinding
import app.matchui.ImageLoader
import com.luck.picture.lib.entity.LocalMedia
import com.yuxin.jinyun.R

class ImageSelectAdapter(
    private val activity: Activity,
    data: ArrayList<LocalMedia>?,
    /** The kind of media picked: 0 pictures. */
    val selectType: Int,
) : RecyclerView.Adapter<ImageSelectAdapter.ImageHolder>() {

    /**
     * maxCount has no custom setter, so a new value is read at the next count or refresh.
     */
    var maxCount = 9

    var data: ArrayList<LocalMedia>? = data
        set(list) {
            // Assigning a list replaces the reference and redraws every cell through
            // notifyDataSetChanged.
            field = list
            notifyDataSetChanged()
        }

    private var addListener: (() -> Unit)? = null
    private var itemListener: ((Int) -> Unit)? = null
    private var deleteListener: ((Int) -> Unit)? = null

    fun setOnAddClickListener(listener: () -> Unit) {
        addListener = listener
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        itemListener = listener
    }

    fun setOnItemDeleteListener(listener: (Int) -> Unit) {
        deleteListener = listener
    }

    class ImageHolder(val binding: ItemArticleImageBinding) : RecyclerView.ViewHolder(binding.root)

    private fun picked(): Int = data?.size ?: 0

    /**
     * The add cell is one extra item while there is room: 3 picked of 9 gives 4 items, with the
     * add cell at position 3, while 9 picked gives 9 items and no add cell.
     */
    override fun getItemCount(): Int = if (picked() < maxCount) picked() + 1 else picked()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        return ImageHolder(ItemArticleImageBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val binding = holder.binding
        // The cell just past the last picture is the add cell; it can only exist while picked() is
        // below maxCount.
        if (position == picked()) {
            binding.tvDelete.visibility = View.GONE
            binding.ivImage.setImageResource(R.drawable.haoyou_dongtai_addimage)
            // The add cell gets no delete listener; its delete mark is hidden instead.
            binding.root.setOnClickListener { addListener?.invoke() }
        } else {
            // data is non-null here: with a null list picked() is 0, so position 0 is the add cell
            // and no other position exists.
            val media = data!![position]
            binding.tvDelete.visibility = View.VISIBLE
            // realPath is used when set, else path.
            ImageLoader.loadImage(media.realPath ?: media.path, binding.ivImage)
            // bindingAdapterPosition is read at click time, so the index passed to the listeners
            // follows removals made since the cell was bound.
            binding.root.setOnClickListener { itemListener?.invoke(holder.bindingAdapterPosition) }
            binding.tvDelete.setOnClickListener { deleteListener?.invoke(holder.bindingAdapterPosition) }
        }
    }
}
