package com.torteren.secondmoveliveproject.view;

import android.content.Context;

import com.torteren.secondmoveliveproject.magicindicator.buildins.commonnavigator.titles.ColorChangeTitleView;

/**
 * A tab title that, besides turning from the normal to the selected colour, grows from
 * minScale to full size as its page comes in and shrinks back as it leaves (RankActivity).
 */
public class ScaleTransitionPagerTitleView extends ColorChangeTitleView {
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setScaleX(minScale);
        setScaleY(minScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setScaleX(minScale + (1f - minScale) * enterPercent);
        setScaleY(minScale + (1f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScaleX(1f + (minScale - 1f) * leavePercent);
        setScaleY(1f + (minScale - 1f) * leavePercent);
    }
}
