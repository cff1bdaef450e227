package app.informant

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yuxin.jinyun.R

/**
 * Grid of image URLs on a report's detail screen; taps go to the caller's item click listener.
 */
class ImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.image_look_show_item) {

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).load(item).placeholder(R.mipmap.image_error)
            .into(holder.getView<ImageView>(R.id.circle_image))
    }
}
