/*
 * Binds the option_item layout, a LinearLayout root holding one TextView, to typed fields. inflate
 * creates the view tree and hands its root to bind, which finds tv_option or throws with its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.option_item, in the form the view-binding generator gives.
 */
public final class OptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOption;

    private OptionItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvOption) {
        this.rootView = rootView;
        this.tvOption = tvOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays unattached and its layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params, then attaches when asked; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionItemBinding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup, so a break always reports tv_option.
        missingId:
        {
            id = R.id.tv_option;
            TextView tvOption = ViewBindings.findChildViewById(rootView, id);
            if (tvOption == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new OptionItemBinding((LinearLayout) rootView, tvOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
