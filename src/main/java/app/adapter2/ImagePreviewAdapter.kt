/*
 * Shows each string in items as an image, loaded by ImageLoader.loadImage into the row's ivImage,
 * one row per entry. items is a public mutable list, and the adapter never notifies itself, so the
 * caller must call a notify method after changing it for rows to update.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImagePreviewBinding
import app.matchui.ImageLoader

class ImagePreviewAdapter(val items: ArrayList<String> = arrayListOf()) : RecyclerView.Adapter<ImagePreviewAdapter.ImagePreviewViewHolder>() {

    inner class ImagePreviewViewHolder(val binding: ItemImagePreviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePreviewViewHolder {
        val binding = ItemImagePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImagePreviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImagePreviewViewHolder, i: Int) {
        ImageLoader.loadImage(items[i], holder.binding.ivImage)
    }

    override fun getItemCount(): Int = items.size
}
