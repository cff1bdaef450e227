/*
 * Gives typed access to the one TextView of the rank rule detail screen. inflate builds the layout
 * and hands its root to bind, which finds the text by id and throws naming it if it is absent.
 */
package databinding;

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
 * View binding for R.layout.activity_rank_rule_detail, in the form the view-binding generator gives.
 */
public final class ActivityRankRuleDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id contentText, the only child bind checks.
     */
    @NonNull
    public final TextView contentText;

    private ActivityRankRuleDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRankRuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRankRuleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens below when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_rank_rule_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRankRuleDetailBinding bind(@NonNull View rootView) {
        int id;
        // Single lookup: a failure leaves id as contentText, which the message after the block
        // then names.
        missingId:
        {
            id = R.id.contentText;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new ActivityRankRuleDetailBinding((LinearLayout) rootView, contentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
