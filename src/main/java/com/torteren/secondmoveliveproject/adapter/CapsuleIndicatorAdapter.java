/*
 * Draws page dots for a pager as rounded bars. setCount fixes how many there are, and
 * onPageSelected moves the highlight and redraws. The other PagerNavigator callbacks do nothing,
 * so the highlight jumps on selection instead of following a scroll.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import app.indicator.PagerNavigator;
import position.PositionData;

/**
 * Banner page dots drawn as capsules: one short capsule a page, centred along the bottom, the
 * current page's capsule longer and white. The count is set once with setCount.
 */
public class CapsuleIndicatorAdapter extends View implements PagerNavigator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int count;
    private int current;

    public CapsuleIndicatorAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled by density. At density 2 a dot is 12 px wide, the current bar 28
        // px, each gap 8 px and the height 8 px.
        float height = 4 * density, dot = 6 * density, wide = 14 * density, gap = 4 * density;
        // Only one bar is wide. For count 3 at density 2 the total is 2 × 20 + 28 = 68 px, so in a
        // 200 px wide view drawing starts at x 66.
        float total = count == 0 ? 0 : (count - 1) * (dot + gap) + wide;
        float x = (getWidth() - total) / 2;
        float top = getHeight() - height - 2 * density;
        for (int i = 0; i < count; i++) {
            float width = i == current ? wide : dot;
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            rect.set(x, top, x + width, top + height);
            // A corner radius of half the height rounds each end fully. Pages other than the
            // current one are drawn in half-transparent white.
            canvas.drawRoundRect(rect, height / 2, height / 2, paint);
            x += width + gap;
        }
    }

    @Override
    public void setPositionDataList(List<PositionData> dataList) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
