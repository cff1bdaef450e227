/*
 * Blocks swipe paging while noScroll is set (the default) by declining touch events before
 * ViewPager sees them; setNoScroll can give swipes back.
 */
package com.torteren.secondmoveliveproject.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes: pages change only through setCurrentItem (tabs).
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the touches to the child pages.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Jumps without the slide animation; the two-argument overload keeps ViewPager's
        // behaviour.
        super.setCurrentItem(item, false);
    }

    /**
     * Read on each touch event, so a change takes effect with the next gesture.
     */
    private boolean noScroll = true;

    /** Swipes off (true, the default) or on (false). */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
