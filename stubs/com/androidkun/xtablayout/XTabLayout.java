// Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout), which the registry does not
// serve: the library is a restyled copy of the design TabLayout, so Material's TabLayout does
// the work (setupWithViewPager and the tab calls).
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
