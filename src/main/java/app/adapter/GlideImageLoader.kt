/*
 * Loads banner images with Glide: each path is a banner item whose pic2 image is drawn into the
 * view with corners rounded to a 10-pixel radius.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torteren.secondmoveliveproject.fragment.MineFragment

class GlideImageLoader : com.youth.banner.loader.ImageLoader() {

    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        val requestOptions: RequestOptions = RequestOptions()
            .transform(RoundedCorners(10))

        // A path that is not a MineFragment.BannerItem makes this cast throw ClassCastException.
        val bannerItem = path as MineFragment.BannerItem
        Glide.with(context).load(bannerItem.pic2).apply(requestOptions).into(imageView)
    }
}
