// Stand-in for Tencent TUIKit (TUIChat): audio file helpers.
package com.tencent.qcloud.tuikit.tuichat.component.audio;

import android.media.MediaMetadataRetriever;

public class AudioRecorder {

    /** Length of the audio file in milliseconds, 0 when it cannot be read. */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing to release.
            }
        }
    }
}
