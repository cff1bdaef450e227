/*
 * Abstract source for an indicator: subclasses supply the title count, a title view for each index
 * and the indicator itself. Registered DataSetObservers are told of changes through
 * notifyDataSetChanged.
 */
package app.indicator;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * 指示器适配器
 */

public abstract class NavigatorAdapter {

    /**
     * Holds the registered observers; the three final methods all delegate to it.
     */
    public final DataSetObservable observable = new DataSetObservable();


    public abstract int getCount();

    public abstract PagerSelectionListener getTitleView(Context context, int index);


    public abstract PagerNavigator getIndicator(Context context);

    /**
     * 获取页签标题的权重，默认为 1.0f。
     */
    public float getTitleWeight(Context context, int index) {
        return 1.0f;
    }


    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }


    public final void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }


    public final void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
