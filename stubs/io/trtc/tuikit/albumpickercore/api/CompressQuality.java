// Stand-in for the album picker core (io.trtc.tuikit.albumpickercore, not served): how strongly a
// picked picture is re-encoded, as a JPEG quality.
package io.trtc.tuikit.albumpickercore.api;

public enum CompressQuality {
    HIGH(90), MEDIUM(75), LOW(50);

    public final int jpegQuality;

    CompressQuality(int jpegQuality) {
        this.jpegQuality = jpegQuality;
    }
}
