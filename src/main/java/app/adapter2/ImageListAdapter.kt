/*
 * Shows a list of image URLs in a RecyclerView, one ItemImageBinding row per entry. Each row's
 * image view is filled by ImageLoader from the URL at that position.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageBinding
import app.matchui.ImageLoader

class ImageListAdapter(
    private var items: ArrayList<String>,
    total: Int
) : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    inner class ImageViewHolder(val binding: ItemImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = ItemImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val binding = holder.binding
        // Items are read by adapter position, so a position is always below items.size, which is
        // the count getItemCount reports.
        val imageUrl = items[position]
        ImageLoader.loadImage(imageUrl,binding.img)
    }

    override fun getItemCount() = items.size
}
