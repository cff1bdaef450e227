// Part of the picker stand-ins (ListPicker, OptionsPicker; the registry serves neither): a
// bottom dialog with cancel and confirm over one LoopView wheel of the items' text.
package picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

abstract class WheelPicker<T> {
    private final Context context;
    private final List<String> labels = new ArrayList<>();
    private int selectedIndex;
    private float textSize;
    private int textColor;
    private boolean textColorSet;

    WheelPicker(Context context) {
        this.context = context;
    }

    void setLabels(List<T> items) {
        labels.clear();
        for (T item : items) labels.add(String.valueOf(item));
    }

    void setIndex(int index) {
        selectedIndex = index;
    }

    void setWheelTextSize(float sp) {
        textSize = sp;
    }

    void setWheelTextColor(int color) {
        textColor = color;
        textColorSet = true;
    }

    /** Called with the wheel's index when the user confirms. */
    abstract void onConfirm(int index);

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消", Gravity.START);
        TextView confirm = barButton("确定", Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LoopView wheel = new LoopView(context);
        wheel.setArrayList(labels);
        wheel.setCurrentItem(selectedIndex);
        // Text size and color set through the setters are ignored below API 29 in this stub, since
        // NumberPicker gains setTextSize and setTextColor only at that level; the wheel libraries
        // it imitates draw their own text and apply both on any level.
        if (Build.VERSION.SDK_INT >= 29) {
            if (textSize > 0) wheel.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
            if (textColorSet) wheel.setTextColor(textColor);
        }
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            selectedIndex = wheel.getCurrentItem();
            onConfirm(selectedIndex);
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView barButton(String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
