package app.matchui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import jp.wasabeef.glide.transformations.internal.FastBlur;

/**
 * equals, hashCode, toString and the digest written in updateDiskCacheKey all depend on exactly
 * radius and sampling. A new field must be added to all four, or different settings become
 * indistinguishable.
 */
public class BlurTransformation extends BitmapTransformation {
    public static int MAX_RADIUS = 25;
    public static int DEFAULT_DOWN_SAMPLING = 1;

    public int radius;
    public int sampling;

    public BlurTransformation() {
        this(MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(int radius) {
        this(radius, DEFAULT_DOWN_SAMPLING);
    }

    /**
     * sampling divides the bitmap size, so it must be at least 1; a value of 0 throws
     * ArithmeticException in transform. For example, 1080x1920 with sampling 4 gives 270x480.
     */
    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(
                new StringBuilder("BlurTransformation.1").append(this.radius).append(',').append(this.sampling).toString().getBytes(Key.CHARSET)
        );
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap scaled = bitmapPool.get(width / this.sampling, height / this.sampling, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaled);
        // The 1/sampling scale draws the whole source into the smaller bitmap; sampling 4 gives
        // 0.25.
        float scale = 1.0f / ((float) this.sampling);
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        // Smooths the downscaled draw.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return FastBlur.blur(scaled, this.radius, true);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BlurTransformation) {
            BlurTransformation blurTransformation = (BlurTransformation) obj;
            return blurTransformation.radius == this.radius && blurTransformation.sampling == this.sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Radius 25 and sampling 1 give 589067571 + 25000 + 10. Objects that are equal always
        // produce the same value.
        return (589067571 + (this.radius * 1000)) + (this.sampling * 10);
    }

    @Override
    public String toString() {
        return new StringBuilder("BlurTransformation(radius=").append(this.radius).append(", sampling=").append(this.sampling).append(")").toString();
    }
}
