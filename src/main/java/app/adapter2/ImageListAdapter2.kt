/*
 * Shows a list of image URL strings in a RecyclerView, one ImageItemBinding row per entry, and
 * sends taps to the OnImageActionListener set through setListener. A blank entry is drawn as an
 * empty slot with no delete button. Tapping any image asks the listener to add. A filled entry
 * shows a delete button whose tap reports the bound position and then redraws the whole list. The
 * deletable flag only toggles the delete mark on every row and takes effect at the next bind.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageItemBinding
import app.matchui.ImageLoader

class ImageListAdapter2(val images: ArrayList<String>) :
    RecyclerView.Adapter<ImageListAdapter2.ImageViewHolder>() {

    private var listener: OnImageActionListener? = null
    /**
     * Read on every bind, and changing it does not redraw anything by itself, so callers must
     * notify the adapter for rows to update.
     */
    var deletable = false

    interface OnImageActionListener {
        fun onDelete(position: Int)
        fun onAdd()
    }

    inner class ImageViewHolder(val binding: ImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {

        val url = images[position]
        // Null, empty or whitespace-only entries act as placeholders. The image is cleared because
        // a recycled view may still hold an earlier picture, and the delete button is hidden.
        if (url.isNullOrBlank()) {
            holder.binding.ivImage.setImageDrawable(null)
            holder.binding.ivDelete.visibility = View.GONE
        } else {
            ImageLoader.loadImage(url, holder.binding.ivImage)
            holder.binding.ivDelete.visibility = View.VISIBLE
        }
        if (deletable) {
            holder.binding.vDeleteMark.visibility = View.VISIBLE
        } else {
            holder.binding.vDeleteMark.visibility = View.GONE
        }


        // The position captured at bind time goes to the listener first. Only after the listener
        // returns is the whole list redrawn, so any change it made to images shows up at once.
        holder.binding?.ivDelete?.setOnClickListener {
            listener?.onDelete(position)
            notifyDataSetChanged()
        }
        holder.binding?.ivImage?.setOnClickListener {
            listener?.onAdd()
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    fun setListener(listener: OnImageActionListener?) {
        this.listener = listener
    }

}
