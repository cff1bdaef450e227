// Stand-in for MarqueeView (com.sunfusheng:marqueeview), which the registry does not serve: a
// ViewFlipper that turns through its child views. startWithList shows one line a notice.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private List<CharSequence> notices = new ArrayList<>();

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<CharSequence> getNotices() {
        return notices;
    }

    /** Shows the notices, one line each, and starts turning through them. */
    public void startWithList(List<? extends CharSequence> notices) {
        this.notices = new ArrayList<>(notices);
        removeAllViews();
        for (CharSequence notice : notices) {
            TextView line = new TextView(getContext());
            line.setText(notice);
            addView(line);
        }
        startFlipping();
    }
}
