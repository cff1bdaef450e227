package app.matchui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import imageloader.ImageLoaderEngine;
import w5.i_2;

/**
 * Glide-backed ImageLoaderEngine. Each call builds fresh request options.
 */
public class GlideImageLoader implements ImageLoaderEngine {

    @Override
    public void loadGifImage(Context context, int resize, int maxSize, ImageView imageView, Uri uri) {
        // resize and maxSize are passed as the two dimensions, so the request need not be square.
        // Requested at Priority.HIGH.
        i_2 options = new i_2()
                .b0(resize, maxSize)
                .e0(Priority.HIGH)
                .m();

        Glide.with(context)
                .e()
                .P0(uri)
                .b(options)
                .L0(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Thumbnails use a square resize by resize, the caller's placeholder and no raised
        // priority.
        i_2 options = new i_2()
                .b0(resize, resize)
                .d0(placeholder)
                .d();

        Glide.with(context)
                .b()
                .P0(uri)
                .b(options)
                .L0(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Width and height come separately from resizeX and resizeY, at Priority.HIGH.
        i_2 options = new i_2()
                .b0(resizeX, resizeY)
                .e0(Priority.HIGH)
                .m();

        Glide.with(context)
                .n(uri)
                .b(options)
                .L0(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Builds the same request as loadGifThumbnail.
        i_2 options = new i_2()
                .b0(resize, resize)
                .d0(placeholder)
                .d();

        Glide.with(context)
                .b()
                .P0(uri)
                .b(options)
                .L0(imageView);
    }
}
