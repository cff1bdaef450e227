/*
 * Binds the mj_activity_live_rule layout to typed references. inflate builds the views and hands
 * the layout's root to bind, which finds the single contentView TextView and wraps it with the
 * LinearLayout root in a new instance. bind can also be called directly on a root inflated
 * elsewhere, and it fails with a NullPointerException naming contentView if that id is absent.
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
 * View binding for R.layout.mj_activity_live_rule, in the form the view-binding generator gives.
 */
public final class LiveRuleActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentView;

    private LiveRuleActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRuleActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // parent, while parent still supplies LayoutParams. The view is attached separately below,
        // so bind always receives the layout root.
        View root = inflater.inflate(R.layout.mj_activity_live_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRuleActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.contentView;
            TextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            return new LiveRuleActivityBinding((LinearLayout) rootView, contentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
