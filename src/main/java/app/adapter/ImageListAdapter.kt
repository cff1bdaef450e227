/*
 * Shows a grid of square image cells in which a blank or null entry stands for an "add" slot and
 * any other entry is an image with a delete button. Clicks are forwarded through the adapter's
 * private helpers to an optional ItemListener. Delete reports the bound position, while add
 * reports only when that entry is still blank.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageBinding
import app.matchui.ImageLoader
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class ImageListAdapter(var list: ArrayList<String> = ArrayList()) :
    RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {
    inner class ImageViewHolder(val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Size is computed once per holder, not per bind, and height equals width so each cell
            // is square. For example, if ScreenUtils.getScreenWidth() gives 1080 and SizeUtils.dp2px(50f) gives 150, each side is
            // 310.
            val width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50f)) / 3
            binding.flContainer.layoutParams.width = width
            binding.flContainer.layoutParams.height = width
        }
    }


    override fun onBindViewHolder(holder: ImageViewHolder, i: Int) {
        val binding = holder.binding
        // A null or blank string marks a placeholder slot. It hides the image and the delete
        // button and shows only the add button, and the else branch restores the opposite state
        // for recycled holders.
        if (list[i].isNullOrBlank()) {
            binding.ivDelete.visibility = View.GONE
            binding.img.visibility = View.GONE
            binding.ivAdd.visibility = View.VISIBLE

        } else {
            ImageLoader.loadImage(list[i], binding.img)
            binding.ivDelete.visibility = View.VISIBLE
            binding.img.visibility = View.VISIBLE
            binding.ivAdd.visibility = View.GONE


        }
        // The listeners capture the position at bind time, so the caller's list and the adapter
        // must stay in step until the next rebind.
        binding.ivDelete.setOnClickListener {
           onItemClick(i,it)
        }
        binding.ivAdd.setOnClickListener {
            onEmptyClick(i,it)
        }
    }
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ImageViewHolder {
        var binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    /**
     * onItemClick receives the position of the image whose delete button was pressed. onEmptyClick
     * carries no position, because it only asks the caller to add an image.
     */
    interface ItemListener {
        fun onItemClick(pos: Int)
        fun onEmptyClick()
    }
    private var listener: ItemListener? = null


    fun setListener(listener: ItemListener?) {
        this.listener = listener
    }
    private fun onItemClick(i: Int, it: View) {
        listener?.onItemClick(i)
    }

    private fun onEmptyClick(i: Int, it: View) {
        // Rechecks the entry at click time, so the callback fires only if the slot is still blank.
        if (list[i].isNullOrBlank()) {
            listener?.onEmptyClick()
        }

    }
}
