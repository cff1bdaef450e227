/*
 * Saves a bitmap into shared storage and reports success as a boolean. Before Android Q it writes
 * a full-quality JPEG file into the external storage root and asks the media scanner to index it.
 * From Q on it inserts a PNG into DCIM/yq through MediaStore, kept pending until the bytes are
 * written. Both paths name the file after the current time in milliseconds.
 */
package app.matchui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapSaver {

    // 保存图片
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) return false;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapLegacy(context, bitmap);
        } else {
            return saveBitmapToMediaStore(context, bitmap);
        }
    }

    public static boolean saveBitmapLegacy(Context context, Bitmap bitmap) {
        String directoryName = Environment.getExternalStorageDirectory().toString();
        System.out.println("----> " + directoryName);
        File appDir = new File(directoryName);
        if (!appDir.exists())
            appDir.mkdir();
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        boolean ret = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The method returns compress's own result, and an IOException while opening, flushing
            // or closing turns it into false.
            ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Scanning makes the new file visible to gallery apps; the completion callback does
            // nothing.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                    new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

        } catch (IOException e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }

    // Q or later
    public static boolean saveBitmapToMediaStore(final Context context, final Bitmap inSampleBitmap) {
        long saveTime = System.currentTimeMillis();

        String fileName = System.currentTimeMillis() + ".png";
        String relativePath = Environment.DIRECTORY_DCIM + File.separator + "yq";

        final ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // MediaStore dates are in seconds, so milliseconds are divided by 1000. Example: saveTime
        // 5,000 gives 5, and the expiry is (5,000 + 86,400,000) / 1000 = 86,405, which is one day
        // later.
        contentValues.put(MediaStore.Images.Media.DATE_ADDED, saveTime / 1000);
        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, saveTime / 1000);
        contentValues.put(MediaStore.Images.Media.DATE_EXPIRES, (saveTime + DateUtils.DAY_IN_MILLIS) / 1000);
        // While pending, the row stays hidden from other apps during the write. With DATE_EXPIRES
        // set, the system may remove a pending row that is left behind once the day has passed.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);

        final ContentResolver resolver = context.getContentResolver();
        final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        try {
            try (final OutputStream stream = resolver.openOutputStream(uri)) {
                if (!inSampleBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    // This returns with the row still pending; only the exception path below
                    // deletes it.
                    return false;
                }
            }
            // Clearing the pending flag and the expiry publishes the image and keeps it for good.
            contentValues.clear();
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            contentValues.putNull(MediaStore.Images.Media.DATE_EXPIRES);
            resolver.update(uri, contentValues, null, null);
        } catch (Exception e) {
            //失败，就删除
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The two-argument delete overload exists only from Android R on, hence the
                // version check.
                resolver.delete(uri, null);
            }
            return false;
        }
        return true;
    }
}
