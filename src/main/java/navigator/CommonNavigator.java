/*
 * The adapter is observed, so a data change, a new adapter or an attach to the indicator rebuilds
 * every child through notifyDataSetChanged. A rebuild adds the title row and then the indicator,
 * marks the selection again and requests a layout. onLayout then measures each title into one
 * positions list and gives that list to the indicator. Page events from MagicIndicator go both to
 * the indicator and to the title views, which restyle themselves on select, leave and enter.
 */
package navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.indicator.ContentPositionProvider;
import app.indicator.NavigatorAdapter;
import app.indicator.PagerNavigator;
import app.indicator.PagerSelectionListener;
import position.PositionData;

/**
 * The tab strip a MagicIndicator shows: the adapter's title views in a row, with the adapter's
 * indicator drawn over them. The pager's events reach it through MagicIndicator; it marks the
 * selected title and hands the title positions and the scroll to the indicator.
 */
public class CommonNavigator extends FrameLayout implements Navigator {
    private NavigatorAdapter adapter;
    private LinearLayout titleContainer;
    private PagerNavigator indicator;
    /** true: the titles share the width by their weights; false: each title is as wide as it needs. */
    private boolean adjustMode;
    /**
     * Kept across rebuilds so the same tab stays marked. notifyDataSetChanged resets it to 0 when
     * it no longer fits, e.g. index 4 after the count drops to 3.
     */
    private int selectedIndex;
    /**
     * One list object is reused on every layout: it is cleared, refilled in title order and given
     * to the indicator again.
     */
    private final List<PositionData> positions = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        // The old adapter stops being observed first, so its later changes no longer rebuild this
        // strip.
        if (this.adapter != null) {
            this.adapter.unregisterObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(observer);
        }
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Drops the old titles and indicator; a null adapter leaves only an empty title row.
        removeAllViews();
        titleContainer = new LinearLayout(getContext());
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            PagerSelectionListener title = adapter.getTitleView(getContext(), i);
            // A title that is not a View is left out, and past it the child indices no longer
            // match the adapter indices.
            if (title instanceof View) {
                // In adjust mode, width 0 plus a weight makes the row split its width by the
                // weights: weights 1 and 2 take a third and two thirds. adjustMode is read only
                // here, so setAdjustMode shows only after a rebuild.
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(getContext(), i))
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(getContext());
        // Added after the title row, so the indicator is drawn over the titles.
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        // This marks the titles at once, but the indicator gets positions only when the requested
        // layout runs onLayout.
        onPageSelected(selectedIndex);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // A title that reports where its text sits gives that rect. Any other title counts its
            // whole bounds as content, and the indicator's wrap-content mode reads the content
            // rect.
            if (v instanceof ContentPositionProvider) {
                ContentPositionProvider p = (ContentPositionProvider) v;
                data.mContentLeft = p.getContentLeft();
                data.mContentTop = p.getContentTop();
                data.mContentRight = p.getContentRight();
                data.mContentBottom = p.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            positions.add(data);
        }
        if (indicator != null) {
            indicator.setPositionDataList(positions);
        }
    }

    private PagerSelectionListener title(int index) {
        // Returns null for an index outside the row or for a child that takes no selection events,
        // so callers can pass position + 1 on the last page.
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View v = titleContainer.getChildAt(index);
        return v instanceof PagerSelectionListener ? (PagerSelectionListener) v : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        // position is the page on the left of the scroll and positionOffset is the share scrolled,
        // from 0 to 1. Halfway from page 1 to page 2 calls onLeave(1, count, 0.5, true) on title 1
        // and onEnter(2, count, 0.5, true) on title 2.
        PagerSelectionListener current = title(position);
        PagerSelectionListener next = title(position + 1);
        if (current != null) {
            current.onLeave(position, count, positionOffset, true);
        }
        if (next != null) {
            next.onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            PagerSelectionListener t = title(i);
            if (t == null) {
                continue;
            }
            if (i == position) {
                t.onSelected(i, count);
            } else {
                t.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToIndicator() {
        notifyDataSetChanged();
    }

    @Override
    public void onDetachFromIndicator() {
    }
}
