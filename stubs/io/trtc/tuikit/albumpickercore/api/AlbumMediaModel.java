// Stand-in for the album picker core (io.trtc.tuikit.albumpickercore, not served): one picture or
// video of the device, as MediaStore lists it.
package io.trtc.tuikit.albumpickercore.api;

import android.net.Uri;

public class AlbumMediaModel {
    private final Uri uri;
    private final ElneTiaMediaType mediaType;
    private final long dateModified;
    private final String bucketName;
    private String processedPath;

    public AlbumMediaModel(Uri uri, ElneTiaMediaType mediaType, long dateModified, String bucketName) {
        this.uri = uri;
        this.mediaType = mediaType;
        this.dateModified = dateModified;
        this.bucketName = bucketName;
    }

    public Uri getUri() {
        return uri;
    }

    public ElneTiaMediaType getMediaType() {
        return mediaType;
    }

    /** Seconds since the epoch. */
    public long getDateModified() {
        return dateModified;
    }

    public String getBucketName() {
        return bucketName;
    }

    /** The compressed copy, or null while there is none (videos, failures). */
    public String getProcessedPath() {
        return processedPath;
    }

    public void setProcessedPath(String processedPath) {
        this.processedPath = processedPath;
    }
}
