package com.torteren.secondmoveliveproject.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The voice-play button of the list rows: its image with a ring around it that fills once over the
 * voice's duration while it plays.
 */
public class CircleProgressImageView extends AppCompatImageView {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private ValueAnimator animator;
    private long duration;
    // Share of the ring drawn, 0..1.
    private float progress;

    public CircleProgressImageView(Context context) {
        this(context, null);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.WHITE);
    }

    /** Length of the voice in milliseconds; the ring fills over this time. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Forgets the duration and empties the ring, before a new voice is prepared. */
    public void clearDuration() {
        stop();
        duration = 0;
    }

    /** Starts filling the ring from empty. */
    public void play() {
        stop();
        if (duration <= 0) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Stops the ring and empties it. */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress > 0) {
            float inset = ringPaint.getStrokeWidth() / 2;
            ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawArc(ring, -90, 360 * progress, false, ringPaint);
        }
    }
}
