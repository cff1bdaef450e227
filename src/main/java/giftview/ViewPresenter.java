package giftview;

import android.content.Context;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * The gift effect player of a screen (BaseActivity.getPresenter): a view the caller adds to a
 * container, then plays a downloaded SVGA file. Callers clear BaseAppLication.canPlayGift before
 * playing; it is set again when a single play ends or fails.
 */
public class ViewPresenter extends SVGAImageView implements SVGACallback {

    public ViewPresenter(Context context) {
        super(context);
        setCallback(this);
    }

    /** Plays the file at path (saved from url) once. */
    public void play(String url, String path) {
        play(url, path, "false");
    }

    /** loop "true" repeats the effect until stop(). */
    public void play(String url, String path, String loop) {
        setLoops("true".equals(loop) ? 0 : 1);
        try {
            new SVGAParser(getContext()).decodeFromInputStream(new FileInputStream(path), url,
                    new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            setVideoItem(videoItem);
                            startAnimation();
                        }

                        @Override
                        public void onError() {
                            BaseAppLication.canPlayGift = true;
                        }
                    }, true);
        } catch (FileNotFoundException e) {
            BaseAppLication.canPlayGift = true;
        }
    }

    public void stop() {
        stopAnimation(true);
    }

    @Override
    public void onFinished() {
        BaseAppLication.canPlayGift = true;
    }
}
