/*
 * Hosts one Navigator and forwards ViewPager paging callbacks to it. setNavigator swaps navigators
 * by detaching the old one and clearing child views. When the new navigator is a View, it is added
 * to fill the frame and then told it is attached.
 */
package com.torteren.secondmoveliveproject.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import navigator.Navigator;

public class MagicIndicator extends FrameLayout {

    public Navigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 将ViewPager的scroll事件传递给navigator
    public void dispatchPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void dispatchPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }

    public void dispatchPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public void setNavigator(Navigator navigator) {
        // Setting the same navigator again returns early, so it is not detached and re-attached.
        if (this.navigator == navigator) {
            return;
        }
        if (this.navigator != null) {
            this.navigator.onDetachFromIndicator();
        }
        this.navigator = navigator;
        removeAllViews();
        // A non-View navigator is stored and still gets the page events, but it is not added as a
        // child and gets no onAttachToIndicator call.
        if (this.navigator instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) this.navigator, lp);
            this.navigator.onAttachToIndicator();
        }
    }

}
