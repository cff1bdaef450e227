/*
 * Gives typed access to the single RecyclerView of the rank rule screen. inflate builds the layout
 * and hands its root to bind, which finds the list by id and throws naming it if it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_rank_rule, in the form the view-binding generator gives.
 */
public final class ActivityRankRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under id recyclerView; other bindings here use that id name too, which is harmless
     * since each lookup searches only under its own root.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityRankRuleBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens below when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_rank_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankRuleBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a failure always reports recyclerView.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityRankRuleBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
