/*
 * Backs an editable image grid in which each item is an image path string and a blank string marks
 * the add-image slot. Binding marks position 0 as the cover, shows a placeholder for empty items,
 * and shows the image with a delete icon otherwise. Dragging starts through an ItemTouchHelper
 * supplied by setTouchHelper, and moveItem is public for reordering. Deletions run through
 * onDeleteClicked and are reported to the listener.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemEditableImageBinding
import app.matchui.ImageLoader

class EditableImageAdapter(val items: ArrayList<String>) : RecyclerView.Adapter<EditableImageAdapter.EditableImageViewHolder>() {
    private var touchHelper: ItemTouchHelper? = null
    private var listener: OnImageActionListener? = null

    interface OnImageActionListener {
        fun onAddImageClick()
        fun onImageDeleted(position: Int)
    }

    fun setTouchHelper(touchHelper: ItemTouchHelper) {
        this.touchHelper = touchHelper
    }

    fun setListener(listener: OnImageActionListener?) {
        this.listener = listener
    }

    inner class EditableImageViewHolder(val binding: ItemEditableImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditableImageViewHolder {
        val binding = ItemEditableImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EditableImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditableImageViewHolder, i: Int) {
        val binding = holder.binding
        if (i == 0) {
            binding.tvCover.visibility = View.VISIBLE
        } else {
            binding.tvCover.visibility = View.GONE
        }

        if (items[i].isNullOrEmpty()) {
            binding.ivImage.setImageDrawable(null)
            binding.llPlaceholder.visibility = View.VISIBLE
            binding.ivDelete.visibility = View.GONE
        } else {
            ImageLoader.loadScaledImage(items[i], binding.ivImage, "")
            binding.llPlaceholder.visibility = View.GONE
            binding.ivDelete.visibility = View.VISIBLE
        }

        // Pressing a filled image starts a drag, but only once a touch helper has been set.
        // Returning false leaves the event to the view, so the click listener below still runs.
        binding.ivImage.setOnTouchListener { v, event ->
            if (items[i].isNullOrEmpty()) return@setOnTouchListener false
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> touchHelper?.startDrag(holder)
            }
            false
        }

        // Any image tap, filled or empty, asks the listener to add an image.
        binding.ivImage.setOnClickListener(::onImageClicked)
        // Reads adapterPosition when the tap happens rather than the bound index i, so the
        // position reflects moves made since binding.
        binding.ivDelete.setOnClickListener { v -> onDeleteClicked(holder.adapterPosition, v) }
    }

    private fun onImageClicked(view: View) {
        listener?.onAddImageClick()
    }

    /**
     * Example: deleting 0 from [a, b] leaves [b], which has no blank, so it becomes [b, ""].
     * Deleting 0 from [a, b, ""] leaves [b, ""] with nothing added. The full refresh rebinds every
     * row so the cover mark and click targets match the new positions. The listener gets the
     * removed index after the list has changed.
     */
    private fun onDeleteClicked(position: Int, view: View) {
        items.removeAt(position)
        // 没有空白项时补一个，作为添加图片的占位
        if (!items.any { it.isBlank() }) {
            items.add("")
        }
        this.notifyDataSetChanged()
        listener?.onImageDeleted(position)
    }

    /**
     * Removes the item at from and inserts it at to; for example, moving 0 to 2 in [a, b, c] gives
     * [b, c, a]. The blank check reads the target before the removal.
     */
    fun moveItem(from: Int, to: Int) {
        // 目标位置是空白占位项时不移动
        if (items[to].isBlank()) return
        val movedItem = items.removeAt(from)
        items.add(to, movedItem)
        this.notifyItemMoved(from, to)
    }

    override fun getItemCount(): Int = items.size
}
