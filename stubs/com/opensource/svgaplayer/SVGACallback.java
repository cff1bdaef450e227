// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer): the player's progress listener.
package com.opensource.svgaplayer;

public interface SVGACallback {
    /** The last loop ended, or the player was stopped. */
    void onFinished();
}
