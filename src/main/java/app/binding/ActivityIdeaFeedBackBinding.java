/*
 * Binds the feedback layout: a text input, a list and a submit text. inflate builds the layout and
 * passes its root to bind. bind resolves three ids in order and either returns a binding with
 * every field set or throws an exception naming the first missing id. The layout root is not given
 * an id of its own here, because bind takes the view it receives as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_idea_feed_back, in the form the view-binding generator gives.
 */
public final class ActivityIdeaFeedBackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSubmit;

    /**
     * Private, so bind is the only way in; bind has already checked that each argument is
     * non-null.
     */
    private ActivityIdeaFeedBackBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etContent,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.recyclerView = recyclerView;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIdeaFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdeaFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the root its layout params; the manual attach below keeps the return value
        // of inflate equal to the layout root.
        View root = inflater.inflate(R.layout.activity_idea_feed_back, parent, false);
        // A true flag needs a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIdeaFeedBackBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup jumps past the return, with id still holding the failing value.
        missingId:
        {
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityIdeaFeedBackBinding((LinearLayout) rootView, etContent, recyclerView,
                    tvSubmit);
        }
        // Names the missing view by resource name, for example one ending in id/tv_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
