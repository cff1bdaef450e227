/*
 * Saves pictures to shared storage and to the app's cache, and offers small file helpers.
 * saveImage picks a path by suffix: names ending in gif are copied byte for byte with copyFile,
 * while other images are decoded by Glide and handed to saveToGallery. After each gallery save a
 * media-scan broadcast is sent so the gallery can list the new file. Results reach the user as
 * toasts, not as return values, except in copyFile and saveBitmapToCache.
 */
package app.matchui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public class FileUtils {

    /**
     * 复制文件
     *
     * @param sourceFile
     * @param targetFile
     */
    public static boolean copyFile(String sourceFile, String targetFile) {
        // Copies in 1444-byte chunks and overwrites the target. A missing source returns false,
        // and errors are printed and give false.
        try {
            File source = new File(sourceFile);
            if (!source.exists()) {
                return false;
            }
            try (InputStream inputStream = new FileInputStream(sourceFile);
                 FileOutputStream outputStream = new FileOutputStream(targetFile)) {
                byte[] buffer = new byte[1444];
                int length;
                // Running byte total, used only for the printout below.
                int bytes = 0;
                while ((length = inputStream.read(buffer)) != -1) {
                    //bytes 文件大小
                    bytes += length;
                    System.out.println(bytes);
                    outputStream.write(buffer, 0, length);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Expects a non-null url; a null one throws on toLowerCase.
     */
    public static void saveImage(Context context, String url) {
        // The suffix test ignores case, so "A.GIF" takes this branch. A gif is handled only as a
        // local path, so a gif name that is not an existing file shows the failure toast.
        if (url.toLowerCase().endsWith("gif")) {
            File file = new File(url);
            if (file.exists()) {
                // The name comes from the current time in milliseconds, so two saves in the same
                // millisecond would target the same file.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + System.currentTimeMillis() + ".gif";
                if (!copyFile(url, path)) {
                    // Writing there can be refused, as it is from Android 10 on.
                    ToastUtils.showToastOnAnyThread("保存失败");
                    return;
                }
                // Asks the media scanner to index the copied file so it shows in the gallery.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(path)));
                context.sendBroadcast(intent);
            } else {
                ToastUtils.showToastOnAnyThread("保存失败");
            }
        } else {
            // Loads a bitmap from the url and saves it once it is ready. A failed load reaches
            // neither the save nor a toast.
            Glide.with(context).asBitmap().load(url).disallowHardwareConfig().into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@org.jetbrains.annotations.Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull @NotNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                    saveToGallery(context, resource);
                }
            });
        }
    }

    /**
     * Gives true only for an existing path. Any exception, such as the NullPointerException that
     * new File throws on null, gives false.
     */
    public static boolean fileExists(String fileUrl) {
        try {
            File file = new File(fileUrl);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns the text after the last separator, so "/a/b.png" gives "b.png". A path with no
     * separator is returned whole, and null or empty input comes back unchanged.
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) return path;
        int i = path.lastIndexOf(File.separator);
        if (0 <= i) path = path.substring(i + 1);
        return path;
    }

    /**
     * 存bitmap到sdcard
     */
    public static String saveBitmapToCache(Context context, String bitName, Bitmap mBitmap) throws IOException {
        // Writes the bitmap as PNG into the app's external cache directory under bitName and
        // returns the file's path. It returns "" when storage is not mounted or the file cannot be
        // opened.
        String file;
        FileOutputStream fOut = null;
        // When storage is not mounted, nothing is written: the user gets a toast and the method
        // returns "".
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "请插入sd卡", Toast.LENGTH_LONG).show();
        } else {
            String path = context.getExternalCacheDir().toString();
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }
            file = path;
            File f = new File(file, bitName);
            try {
                fOut = new FileOutputStream(f);
                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                // The path is returned from inside the try, but the finally block still flushes
                // and closes the stream first. An IOException from that close reaches the caller
                // through the throws clause.
                return f.toString();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fOut != null) {
                    fOut.flush();
                    fOut.close();
                }
            }
        }
        return "";
    }

    /**
     * Writes to a "sic" folder on external storage, adds a MediaStore row and shows the success
     * toast even when the write throws. From Android 10 on, MediaStore refuses a row that names a
     * file path (_data), so there BitmapSaver writes the picture through MediaStore instead.
     */
    public static void saveToGallery(Context context, Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BitmapSaver.saveBitmap(context, bitmap);
            ToastUtils.showToastOnAnyThread("保存成功");
            return;
        }
        //设置保存参数到本地
        File dir = new File(Environment.getExternalStorageDirectory(), "sic");
        // Only the top-level folder is created; mkdir does not create missing parents.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The name is the current time in milliseconds plus ".PNG".
        String fileName = System.currentTimeMillis() + ".PNG";

        Log.e("MyLog", "saveImageUtil.saveToGallery:  fileName --->>> " + fileName);
        File file = new File(dir, fileName);
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ContentValues values = new ContentValues();
        // The row points the media database at the file by its absolute path and marks it as PNG.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // 保存图片的信息到数据库
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //发送广播给图库
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        ToastUtils.showToastOnAnyThread("保存成功");
    }
}
