// Stand-in for the LoopView wheel (LoopView-style pickers, which the registry does not serve):
// a NumberPicker that shows a list of strings and reports the index the user turns to.
package picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends NumberPicker {
    private List<String> items = new ArrayList<>();

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArrayList(List<String> items) {
        int current = getValue();
        this.items = new ArrayList<>(items);
        // The old labels go first: NumberPicker checks them against the new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, this.items.size() - 1));
        if (!this.items.isEmpty()) {
            setDisplayedValues(this.items.toArray(new String[0]));
        }
        setCurrentItem(current);
    }

    /** Index into the list; a value outside it is brought to the nearest end. */
    public void setCurrentItem(int index) {
        setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public String getCurrentItemValue() {
        return items.isEmpty() ? "" : items.get(getValue());
    }

    public void refresh() {
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }
}
