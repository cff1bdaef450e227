package giftview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * The full-screen view a gift effect (an SVGA file saved under BaseConstants.Save_gift_path)
 * plays in. No SVGA player is on the build's class path, so the effect runs as an empty overlay
 * for its play time; then the view takes itself off the screen and frees the gift slot
 * (BaseAppLication.canPlayGift) for the next gift.
 */
public class GiftSvgaView extends FrameLayout {

    /** How long one effect stays on the screen, in milliseconds. */
    private static final long PLAY_TIME = 4000L;

    public GiftSvgaView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Plays the effect file at path (downloaded from url). */
    public void play(String url, String path) {
        removeCallbacks(finish);
        postDelayed(finish, PLAY_TIME);
    }

    private final Runnable finish = () -> {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        BaseAppLication.canPlayGift = true;
    };
}
