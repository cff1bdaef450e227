// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer): the view that plays an animation.
// It draws nothing; it runs the animation's timeline (frames / fps per loop, loops 0 = endless)
// and reports the end to its callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private boolean animating;
    private int loopsDone;
    private final Runnable loopEnd = this::onLoopEnd;

    public SVGAImageView(Context context) {
        super(context);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void startAnimation() {
        if (videoItem == null) {
            return;
        }
        removeCallbacks(loopEnd);
        animating = true;
        loopsDone = 0;
        postDelayed(loopEnd, loopMillis());
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(loopEnd);
        boolean wasAnimating = animating;
        animating = false;
        if (clear) {
            videoItem = null;
        }
        if (wasAnimating && callback != null) {
            callback.onFinished();
        }
    }

    private long loopMillis() {
        return videoItem.getFrames() * 1000L / Math.max(1, videoItem.getFPS());
    }

    private void onLoopEnd() {
        loopsDone++;
        if (loops > 0 && loopsDone >= loops) {
            animating = false;
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }
        postDelayed(loopEnd, loopMillis());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(loopEnd);
        animating = false;
    }
}
