package navigator;

/**
 * What MagicIndicator drives: the ViewPager's page events, attach/detach to the indicator, and a
 * refresh when the adapter's data changes.
 */
public interface Navigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToIndicator();

    void onDetachFromIndicator();

    void notifyDataSetChanged();
}
