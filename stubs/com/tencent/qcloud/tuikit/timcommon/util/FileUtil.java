// Stand-in for Tencent TUIKit (timcommon): file helpers for picked and captured media.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.tencent.qcloud.tuicore.TUIConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * A local path for the uri: a file uri gives its path; a content uri gives the _data column
     * when the provider has one, else a copy in the cache directory. Null when it cannot be read.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = TUIConfig.getAppContext();
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex("_data");
                if (dataIndex >= 0 && cursor.getString(dataIndex) != null) {
                    return cursor.getString(dataIndex);
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (RuntimeException e) {
            // Providers that refuse the query are read as a stream below.
        }
        File file = new File(context.getCacheDir(), name != null ? name : "uri_" + System.currentTimeMillis());
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /** A new jpg path in the app's cache directory. */
    public static String generateImageFilePath() {
        File dir = new File(TUIConfig.getAppContext().getCacheDir(), "image");
        dir.mkdirs();
        return new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** Writes the bitmap as jpg to path; false when that fails. */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
