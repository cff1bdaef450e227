package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.included_layout, the part that activity_sm_zone_setting includes as
 * in_layout. Its users read no view of it, so it holds only the root.
 */
public final class IncludedLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public IncludedLayoutBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedLayoutBinding((LinearLayout) view);
    }
}
