// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer): decoding an SVGA file. The frames
// are not decoded here; a readable file gives an animation of DEFAULT_FRAMES frames at
// DEFAULT_FPS, an unreadable one an error. The callback runs on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    static final int DEFAULT_FRAMES = 60;
    static final int DEFAULT_FPS = 20;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey,
                                      ParseCompletion callback, boolean closeInputStream) {
        boolean readable;
        try {
            byte[] buffer = new byte[8192];
            int total = 0;
            int n;
            while ((n = inputStream.read(buffer)) > 0) {
                total += n;
            }
            readable = total > 0;
        } catch (IOException e) {
            readable = false;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        final boolean ok = readable;
        handler.post(() -> {
            if (ok) {
                callback.onComplete(new SVGAVideoEntity(DEFAULT_FRAMES, DEFAULT_FPS));
            } else {
                callback.onError();
            }
        });
    }
}
