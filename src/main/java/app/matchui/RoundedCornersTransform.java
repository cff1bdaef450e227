/*
 * Glide bitmap transformation that center-crops an image to the target size and then rounds its
 * corners with a radius given in dp. The radius is also part of the disk cache key.
 */
package app.matchui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {

    public final float radius;

    public RoundedCornersTransform(int dp) {
        super();
        // Uses the system display density: 8 dp at density 2.0 gives a radius of 16 px.
        float pxVal = dp * Resources.getSystem().getDisplayMetrics().density;
        radius = pxVal;
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the output exactly outWidth by outHeight before the corners are
        // drawn.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, source);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Adds the radius to the key, so the same image with a different radius gets its own cache
        // entry.
        messageDigest.update(("RoundedCornersTransform" + radius).getBytes());
    }

    public Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a same-sized ARGB_8888 bitmap from the pool when one is there, and creates one
        // otherwise. ARGB keeps the cut corners transparent.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The shader paints the source's pixels. CLAMP only matters outside the source bounds,
        // which the rectangle below never reaches.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Draws the whole source as one rounded rectangle. Pixels outside the rounded corners are
        // not drawn.
        canvas.drawRoundRect(rect, radius, radius, paint);
        return bitmap;
    }
}
