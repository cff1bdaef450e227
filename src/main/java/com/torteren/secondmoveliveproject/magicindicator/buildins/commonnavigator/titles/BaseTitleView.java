package com.torteren.secondmoveliveproject.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.indicator.PagerSelectionListener;

/**
 * A text title of a tab strip. Subclasses colour it between mNormalColor and mSelectedColor as
 * the pager moves.
 */
public abstract class BaseTitleView extends TextView implements PagerSelectionListener {
    protected int mSelectedColor;
    protected int mNormalColor;

    public BaseTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
    }
}
