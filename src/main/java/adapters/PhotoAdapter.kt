/*
 * Shows a list of photo URLs loaded through ImageLoader. On tap, it passes a ChatCardEvent
 * carrying the tapped position and the whole photo list to EventBus.getDefault().post.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.matchui.ImageLoader
import com.by.im.event.ChatCardEvent
import com.tencent.qcloudnew.tim.uikit.databinding.MyItemPhotoBinding
import org.greenrobot.eventbus.EventBus

/**
 * 展示图片列表
 */
class PhotoAdapter(
    val photos: ArrayList<String> = ArrayList()
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    inner class PhotoViewHolder(val binding: MyItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun onPhotoClick (pos: Int, v: View) {
        EventBus.getDefault().post(ChatCardEvent(pos, photos))
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val url = photos[position]
        ImageLoader.loadImage(url, holder.binding.ivPhoto)

        // The click listener captures the bind-time position, and items are not rebound unless the
        // adapter is notified, so changes to photos need matching notify calls.
        holder.itemView.setOnClickListener { onPhotoClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding =
            MyItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

}
