/*
 * Callbacks a title receives when it becomes selected or deselected, or partly enters or leaves
 * during scrolling.
 */
package app.indicator;

/**
 * 页签选中状态改变监听器接口。
 */

public interface PagerSelectionListener {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

}
