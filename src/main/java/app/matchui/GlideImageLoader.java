/*
 * Loads images for the media picker into ImageViews. Full images and gifs use the requested size
 * with fitCenter at high priority. Thumbnails use a square size, a placeholder and centerCrop.
 */
package app.matchui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import com.zhihu.matisse.engine.ImageEngine;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide-backed ImageEngine. Each call builds fresh request options.
 */
public class GlideImageLoader implements ImageEngine {

    /**
     * Plays the gif animated, sized resize wide by maxSize high and scaled to fit inside without
     * cropping.
     */
    @Override
    public void loadGifImage(Context context, int resize, int maxSize, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resize, maxSize)
                .priority(Priority.HIGH)
                .fitCenter();

        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Decodes as a bitmap, so a gif thumbnail shows one still frame instead of animating.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();

        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same path as loadImage in format terms: Glide chooses the decoding, sized resizeX by resizeY
     * and fit inside.
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter();

        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Square crop of resize by resize pixels, with the placeholder shown until the bitmap is
     * ready.
     */
    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();

        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }
}
