// Stand-in for the options picker (Android-PickerView-style OptionsPickerView; the registry does
// not serve it), one column: a bottom wheel dialog over the data; confirm reports the index.
package picker;

import android.content.Context;

import java.util.List;

public class OptionsPicker<T> extends WheelPicker<T> {
    private OnOptionsSelectListener listener;

    public OptionsPicker(Context context) {
        super(context);
    }

    public void setPickerData(List<T> data) {
        setLabels(data);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm(int index) {
        if (listener != null) listener.onOptionsSelect(index, 0, 0);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
