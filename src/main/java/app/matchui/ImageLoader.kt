/*
 * Wraps Glide to load remote URLs, file paths and drawable resources into ImageViews, and each URL
 * method returns early on a null or empty string. Remote and avatar loads append a resize query
 * string to the URL. The blurred loaders build RequestOptions with BlurTransformation(10),
 * placeholders and an optional square size.
 */
package app.matchui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.yuxin.jinyun.R

object ImageLoader {
    fun loadImage(url: String?, image: ImageView) {
        if (url == null || url.isEmpty()) return
        // Only strings starting with "http" get the resize suffix; anything else is passed to
        // Glide unchanged.
        if (url.startsWith("http")) {
            Glide.with(BaseAppLication.getContext()).load(url + "?x-oss-process=image/resize,m_lfit,h_900").into(
                image)
        } else {
            Glide.with(BaseAppLication.getContext())
                .load(url) // 加载资源
                .into(image)
        }
    }

    fun loadScaledImage(url: String?, image: ImageView, scale: String) {
        if (url == null || url.isEmpty()) return
        // The scale string is concatenated as-is, so it has to carry its own query syntax.
        Glide.with(BaseAppLication.getContext()).load(url + scale).into(image)
    }

    fun loadResourceBlurred(resId: Int, view: ImageView?, size: Int) {
        if (view == null) return
        val options = RequestOptions()
            .transform(BlurTransformation(10))
        // A size of 0 keeps Glide's default sizing; any other value requests a size-by-size
        // square.
        if (size != 0) {
            options.override(size, size)
        }
        Glide.with(BaseAppLication.getContext())
            .load(resId)
            .apply(options)
            .into(view)
    }

    fun loadThumbnail(url: String?, image: ImageView, placeholder: Int, size: Int = 0) {
        if (url == null || url.isEmpty()) return
        val options = RequestOptions()
            .transform(BlurTransformation(10))
            .placeholder(placeholder)
            .error(placeholder)
        if (size != 0) {
            options.override(size, size)
        }
        Glide.with(BaseAppLication.getContext())
            .load(url)
            .apply(options)
            .into(image)
    }

    fun loadAvatar(url: String?, image: ImageView) {
        if (url == null || url.isEmpty()) return
        // Any exception thrown while building or starting the request is printed and swallowed
        // rather than passed to the caller.
        try {
            val request = Glide.with(BaseAppLication.getContext())
                .load(url + "?x-oss-process=image/resize,m_lfit,h_200")
            request.placeholder(R.mipmap.heard).error(R.mipmap.heard)
            request.into(image)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadBitmap(url: String?, image: ImageView) {
        if (url == null || url.isEmpty()) return
        Glide.with(BaseAppLication.getContext()).asBitmap().load(url).into(image)
    }
}
