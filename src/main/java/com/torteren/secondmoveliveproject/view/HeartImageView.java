/*
 * Cuts the image to a heart: the path is rebuilt from the view's size whenever that changes, and
 * every draw clips to it before the image is drawn.
 */
package com.torteren.secondmoveliveproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The guard pages' avatar: its picture shown inside a heart.
 */
public class HeartImageView extends AppCompatImageView {

    private final Path heart = new Path();

    public HeartImageView(Context context) {
        this(context, null);
    }

    public HeartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        heart.reset();
        // Two mirrored curves run from the notch at 30% height to the point at the bottom centre;
        // control points past the edges round out the lobes.
        heart.moveTo(w / 2f, h * 0.3f);
        heart.cubicTo(w * 0.15f, -h * 0.1f, -w * 0.25f, h * 0.45f, w / 2f, h);
        heart.moveTo(w / 2f, h * 0.3f);
        heart.cubicTo(w * 0.85f, -h * 0.1f, w * 1.25f, h * 0.45f, w / 2f, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(heart);
        super.onDraw(canvas);
        canvas.restore();
    }
}
