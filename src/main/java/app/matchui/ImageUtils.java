/*
 * Blurs bitmaps with RenderScript and loads images into ImageViews through Glide, with various
 * shapes and fallbacks. Every loader returns early on a null or empty source. Each one binds its
 * request to the application rather than to the passed context, so loads are not tied to an
 * activity's lifecycle.
 */
package app.matchui;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.yuxin.jinyun.R;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {

    //图片高斯模糊
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        // The output has the same size as the input, and the input bitmap is left unchanged.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
        //设置渲染的模糊程度
        blurScript.setRadius(18f);
        //设置blurScript对象的输入内存
        blurScript.setInput(allIn);
        //将输出数据保存到输出内存中
        blurScript.forEach(allOut);
        //将输出内存的数据复制到输出位图中
        allOut.copyTo(outBitmap);
        // This runs after copyTo, so the blurred pixels are already in outBitmap. A new
        // RenderScript context is created and released on every call.
        rs.destroy();

        return outBitmap;
    }

    //从链接加载圆角图片
    public static void loadRoundedImage(Context context, Object uri, ImageView imageView) {
        // The null check comes first because concatenating null gives the text null, which is not
        // empty. The string form then rejects empty sources.
        if (uri == null || TextUtils.isEmpty(uri + "")) return;
        Glide.with(BaseAppLication.getInstance())
                .load(uri)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(50)))
                .into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, Object uri, ImageView imageView) {
        if (uri == null || TextUtils.isEmpty(uri + "")) return;
        // The source image is circle-cropped, and the same mipmap serves as both placeholder and
        // error image.
        Glide.with(BaseAppLication.getInstance())
                .load(uri)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.heard)
                        .error(R.mipmap.heard))
                .into(imageView);
    }

    public static void loadImageWithErrorHolder(Context context, Object uri, ImageView imageView) {
        if (uri == null || TextUtils.isEmpty(uri + "")) return;
        // Shows image_error only on failure; nothing is shown while loading.
        Glide.with(BaseAppLication.getInstance())
                .load(uri)
                .error(R.mipmap.image_error)
                .into(imageView);
    }

    public static void loadImageSimple(Context context, Object uri, ImageView imageView) {
        if (uri == null || TextUtils.isEmpty(uri + "")) return;
        Glide.with(BaseAppLication.getInstance())
                .load(uri)
                .into(imageView);
    }

    public static void loadImageWithRoundedRadius(Context context, Object uri, ImageView imageView, int radius) {
        if (uri == null || TextUtils.isEmpty(uri + "")) return;
        // Unlike loadRoundedImage, the caller sets the corner radius, and image_error also serves
        // as the loading placeholder.
        Glide.with(BaseAppLication.getInstance())
                .load(uri)
                .placeholder(R.mipmap.image_error)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransform(radius)))
                .into(imageView);
    }
}
