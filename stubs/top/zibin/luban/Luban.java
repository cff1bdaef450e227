// Stand-in for Luban 1.x (top.zibin.luban.Luban), the image compressor, which the registry does
// not serve: scales each image down by powers of two until its long side is at most 1280 px and
// writes it as a JPEG (quality 60) in the cache. Files no larger than ignoreBy KB are returned
// as they are. As in the library, every compression runs on AsyncTask's one serial executor, so
// the results come back in the order the files were given, across launches too.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(String path) {
            return load(new File(path));
        }

        public Builder load(List<String> paths) {
            for (String path : paths) {
                load(path);
            }
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses the files one after another in the background; the listener hears of each on the main thread. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (File file : files) {
                if (listener != null) {
                    main.post(listener::onStart);
                }
                AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                    try {
                        File result = compress(file);
                        if (listener != null) {
                            main.post(() -> listener.onSuccess(result));
                        }
                    } catch (IOException e) {
                        if (listener != null) {
                            main.post(() -> listener.onError(e));
                        }
                    }
                });
            }
        }

        private File compress(File source) throws IOException {
            if (source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + source);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + source);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().hashCode() + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
