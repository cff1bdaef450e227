/*
 * Draws three concentric orbits with one star each; start runs an endless linear animator that
 * turns angle from 0 to 360 every 8 s and redraws, and detaching stops it.
 */
package com.torteren.secondmoveliveproject.view.galaxy;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** The galaxy entry: three orbits with a star each, turning once start() is called. */
public class GalaxyView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float angle;

    public GalaxyView(Context context) {
        this(context, null);
    }

    public GalaxyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // A running animator is kept, so repeated calls do nothing.
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(8000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
        // Cleared so start can run again after the view is attached anew.
        animator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        for (int i = 1; i <= 3; i++) {
            // Orbits sit at r/3.5, 2r/3.5 and 3r/3.5, where r is half the smaller side.
            float orbit = r * i / 3.5f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0x66FFFFFF);
            canvas.drawCircle(cx, cy, orbit, paint);
            // The inner star turns three times per loop, the middle twice and the outer once, each
            // offset by another 120°.
            double a = Math.toRadians(angle * (4 - i) + i * 120);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            // The star radius is r/20: 5 px when the smaller side is 200 px.
            canvas.drawCircle(cx + orbit * (float) Math.cos(a), cy + orbit * (float) Math.sin(a), r / 20, paint);
        }
    }
}
