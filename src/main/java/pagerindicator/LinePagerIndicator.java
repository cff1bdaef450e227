/*
 * CommonNavigator gives it the titles' positions through setPositionDataList and forwards the
 * pager's scroll. onPageScrolled alone places the line rect from those positions and invalidates;
 * onDraw only paints that rect, with its ends rounded by half the line height. The setters change
 * fields only, so a new value shows from the next scroll.
 */
package pagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import app.indicator.PagerNavigator;
import position.PositionData;

/**
 * The line under the selected title of a tab strip (CommonNavigator). Mode 2 (MODE_EXACTLY)
 * draws a line of lineWidth centred under the title; mode 0 spans the whole title, mode 1 its
 * text. While the pager scrolls, the line's start and end move to the next title, each through
 * its own interpolator, so the line stretches and then shrinks.
 */
public class LinePagerIndicator extends View implements PagerNavigator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<PositionData> positions = new ArrayList<>();
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Defaults to 0, MODE_MATCH_EDGE.
     */
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float yOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // The defaults are 3 dp high and 10 dp wide, e.g. 6 px and 20 px at density 2.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /** The line's colour (the first one given). */
    public void setColors(Integer... colors) {
        // With no colour given, the paint keeps the colour it has.
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }

    @Override
    public void setPositionDataList(List<PositionData> dataList) {
        // The list is kept by reference, so when the navigator refills its list on layout, this
        // reads the new values.
        positions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) return;
        // Both indices are clamped into the list; on the last page next equals current, so the
        // line stays where it is.
        PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        float[] from = span(current);
        float[] to = span(next);
        // Each end moves from the current span to the next through its own interpolator. In exact
        // mode, with titles at 100–200 and 200–300 and a lineWidth of 20, offset 0.5 with linear
        // interpolators gives 190 to 210.
        line.left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        line.right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
        // The line sits yOffset above the view's bottom: height 48, lineHeight 6 and yOffset 4
        // give top 38 and bottom 44.
        line.top = getHeight() - lineHeight - yOffset;
        line.bottom = getHeight() - yOffset;
        invalidate();
    }

    private float[] span(PositionData p) {
        if (mode == MODE_EXACTLY) {
            float centre = (p.mLeft + p.mRight) / 2f;
            return new float[]{centre - lineWidth / 2, centre + lineWidth / 2};
        }
        if (mode == MODE_WRAP_CONTENT) return new float[]{p.mContentLeft, p.mContentRight};
        return new float[]{p.mLeft, p.mRight};
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
