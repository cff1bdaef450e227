/*
 * Indicator contract fed with title position data and with the pager's scroll, selection and
 * scroll-state callbacks.
 */
package app.indicator;

import java.util.List;

import position.PositionData;

public interface PagerNavigator {

    void setPositionDataList(List<PositionData> dataList);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
