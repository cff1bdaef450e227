// Stand-in for MarqueeView (com.sunfusheng:marqueeview), which the registry does not serve: a
// ViewFlipper that turns through its child views. The app names it only as a bound view type.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
