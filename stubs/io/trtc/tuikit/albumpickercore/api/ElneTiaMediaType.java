// Stand-in for the album picker core (io.trtc.tuikit.albumpickercore, not served): the kinds of
// media the picker lists.
package io.trtc.tuikit.albumpickercore.api;

public enum ElneTiaMediaType {
    IMAGE, VIDEO
}
