/*
 * Hides one view and shows another, optionally through the out and in animations of a
 * SwitchAnimation, falling back to DefaultSwitchAnimation when none is given. Either view may be
 * null, and passing the same view twice does nothing.
 */
package com.torteren.secondmoveliveproject.utils.helper;

import android.view.View;
import android.view.animation.Animation;

import switchanim.DefaultSwitchAnimation;
import switchanim.SwitchAnimation;

public class ViewSwitchHelper {
    public static void switchViews(boolean animated, final SwitchAnimation animation, final View out, View in) {
        if (out == in) return;
        if (animated) {
            SwitchAnimation animations = animation;
            if (animations == null) animations = new DefaultSwitchAnimation();

            Animation outAnim = animations.getOutAnimation();
            Animation inAnim = animations.getInAnimation();

            if (out != null) {
                if (outAnim != null) {
                    // out is set to GONE only when its animation ends, so it stays visible while
                    // animating away.
                    outAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            out.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // setFillAfter(false) drops the final transform once the animation ends,
                    // leaving visibility to decide what shows.
                    outAnim.setFillAfter(false);
                    out.startAnimation(outAnim);
                } else out.setVisibility(View.GONE);
            }
            if (in != null) {
                // in becomes visible before its animation starts, so the in-animation is seen from
                // its first frame; with no inAnim it simply appears.
                if (in.getVisibility() != View.VISIBLE)
                    in.setVisibility(View.VISIBLE);

                if (inAnim != null) {
                    inAnim.setFillAfter(false);
                    in.startAnimation(inAnim);
                }
            }
        } else {
            if (out != null)
                out.setVisibility(View.GONE);
            if (in != null)
                in.setVisibility(View.VISIBLE);
        }
    }
}
