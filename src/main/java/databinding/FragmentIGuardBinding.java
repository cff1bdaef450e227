/*
 * Holds nine views of the fragment_i_guard layout under a LinearLayout root: two container
 * layouts, an avatar view, text views, a progress bar and a RecyclerView. The inflate overloads
 * both end in bind, which resolves the ids in field order from emptyLayout to recyclerView and
 * builds the holder only once every lookup succeeds. A missing id aborts binding with a
 * NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torteren.secondmoveliveproject.view.HeartImageView;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_i_guard, in the form the view-binding generator gives.
 */
public final class FragmentIGuardBinding implements ViewBinding {
    /**
     * Cast from bind's argument and returned by getRoot; a root that is not a LinearLayout throws
     * ClassCastException in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The lookup result is cast to HeartImageView on assignment, so a view of another class under
     * the avatarView id throws ClassCastException in bind.
     */
    @NonNull
    public final HeartImageView avatarView;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView intimacyText;

    @NonNull
    public final TextView daysText;

    /**
     * Checked last, so a missing RecyclerView is reported only when all eight earlier views are
     * present.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private constructor, reached only from bind with every view resolved.
     */
    private FragmentIGuardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull HeartImageView avatarView,
            @NonNull TextView nicknameText,
            @NonNull TextView nameText,
            @NonNull ProgressBar progressBar,
            @NonNull TextView intimacyText,
            @NonNull TextView daysText,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.nicknameText = nicknameText;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.intimacyText = intimacyText;
        this.daysText = daysText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment; the returned root must be added to a container by the caller.
     */
    @NonNull
    public static FragmentIGuardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIGuardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left out of the inflater call and done by addView below, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_i_guard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIGuardBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, on a break, it holds the id of the failed view.
        int id;
        missingId:
        {
            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.avatarView;
            HeartImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.nicknameText;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.intimacyText;
            TextView intimacyText = ViewBindings.findChildViewById(rootView, id);
            if (intimacyText == null) {
                break missingId;
            }
            id = R.id.daysText;
            TextView daysText = ViewBindings.findChildViewById(rootView, id);
            if (daysText == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentIGuardBinding((LinearLayout) rootView, emptyLayout, contentLayout, avatarView, nicknameText, nameText, progressBar, intimacyText, daysText, recyclerView);
        }
        // Example: if nameText is absent, id still holds R.id.nameText here and the message ends
        // with id/nameText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
