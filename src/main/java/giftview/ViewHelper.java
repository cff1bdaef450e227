/*
 * A full-size overlay for a server-wide gift: a semi-transparent text banner near the top, with an
 * SVGA view behind it that plays once. bindGift sets the banner text and, if the effect file is
 * already on disk, decodes and starts it; otherwise only the banner shows.
 */
package giftview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.qcloudnew.tim.uikit.modules.RoomRecePtionServerMainGifsBean;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * The server-wide gift overlay (BaseActivity.GiftAnimCallback): a banner with the broadcast text
 * at the top and, when the gift's effect file is already downloaded, the effect played once.
 */
public class ViewHelper extends RelativeLayout {
    private final SVGAImageView effectView;
    private final TextView messageView;

    public ViewHelper(Context context) {
        super(context);
        effectView = new SVGAImageView(context);
        // One loop, so the effect plays once and stops.
        effectView.setLoops(1);
        addView(effectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        messageView = new TextView(context);
        // 8dp in pixels. At density 3 that is 24px, giving 48px side padding, 24px top and bottom
        // padding and a 240px top margin.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        messageView.setPadding(padding * 2, padding, padding * 2, padding);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.WHITE);
        // ARGB with alpha 0x99, so the effect behind it stays partly visible.
        messageView.setBackgroundColor(0x99000000);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = padding * 10;
        addView(messageView, params);
    }

    public void bindGift(RoomRecePtionServerMainGifsBean.DataBean gift) {
        messageView.setText(gift.getXiaoxi());
        // Stops and clears the previous gift's effect, so a gift without an effect does not show
        // the old one.
        effectView.stopAnimation(true);
        // Saved by BaseActivity.downloadGift under the URL's last path segment.
        String url = gift.getGiftTexiao();
        // With no effect URL, only the banner is shown.
        if (url == null) {
            return;
        }
        // Example: a URL ending in /gift/rose.svga reads Save_gift_path + rose.svga. A URL with no
        // slash is used whole, since lastIndexOf gives -1 and the substring starts at 0.
        String path = BaseConstants.Save_gift_path + url.substring(url.lastIndexOf('/') + 1);
        try {
            // url is the parser's cache key, and the final true has the parser close the file
            // stream.
            new SVGAParser(getContext()).decodeFromInputStream(new FileInputStream(path),
                    url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            effectView.setVideoItem(videoItem);
                            effectView.startAnimation();
                        }

                        // A file that fails to decode leaves only the banner.
                        @Override
                        public void onError() {
                        }
                    }, true);
        } catch (FileNotFoundException ignored) {
            // Not downloaded yet: only the banner shows.
        }
    }
}
