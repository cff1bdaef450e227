// Stand-in for the single-column list picker (AndroidPicker-style; the registry does not serve
// it): a bottom wheel dialog over the items; confirm reports the picked index.
package picker;

import android.content.Context;

import java.util.List;

public class ListPicker<T> extends WheelPicker<T> {
    private OnPickListener listener;

    public ListPicker(Context context) {
        super(context);
    }

    public void setItems(List<T> items) {
        setLabels(items);
    }

    public void setSelectedIndex(int index) {
        setIndex(index);
    }

    /** In sp. */
    public void setTextSize(int size) {
        setWheelTextSize(size);
    }

    public void setTextColor(int color) {
        setWheelTextColor(color);
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm(int index) {
        // One column: the second and third indexes are always 0.
        if (listener != null) listener.onPicked(index, 0, 0);
    }

    public interface OnPickListener {
        void onPicked(int i1, int i2, int i3);
    }
}
