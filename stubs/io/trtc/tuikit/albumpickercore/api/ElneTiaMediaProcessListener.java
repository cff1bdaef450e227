// Stand-in for the album picker core (io.trtc.tuikit.albumpickercore, not served): hears how far
// the processing of picked media has come.
package io.trtc.tuikit.albumpickercore.api;

public interface ElneTiaMediaProcessListener {
    /** All media are done. */
    void onMediaProcessed();

    /** media has reached progress (0..1); compressed tells whether a compressed copy was written. */
    void onMediaProcessing(AlbumMediaModel media, float progress, boolean compressed);
}
