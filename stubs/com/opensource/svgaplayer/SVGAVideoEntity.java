// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), the SVGA animation player the
// registry does not serve: a parsed animation, reduced to its timeline (frames at a frame rate).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int frames;
    private final int fps;

    public SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.fps = fps;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
