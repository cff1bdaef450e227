/*
 * Title view whose text color blends between the normal and selected colors while the page
 * scrolls; selection changes on their own do nothing.
 */
package com.torteren.secondmoveliveproject.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import colorutil.ColorEvaluator;

public class ColorChangeTitleView extends BaseTitleView {

    public ColorChangeTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent is the blend fraction with the selected color first and the normal color
        // second; onEnter passes the two colors in reverse.
        setTextColor(ColorEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ColorEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }

}
