/*
 * Selection listener that also reports the four edges of its content box.
 */
package app.indicator;

/**
 * 提供指示器标题区域的位置。
 */
public interface ContentPositionProvider extends PagerSelectionListener {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
