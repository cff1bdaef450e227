/*
 * Inflates or wraps the invite-friends layout and keeps typed references to its LinearLayout root
 * and six text views, so callers need no further lookups. Both inflate overloads end in bind,
 * which resolves each child id in a fixed order. It then either builds the holder or throws,
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a holder never changes after bind returns it.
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
 * View binding for R.layout.activity_invite_friends, in the form the view-binding generator gives.
 */
public final class InviteFriendsBinding implements ViewBinding {
    /**
     * This is the same object as rootLayout. It is kept private and reached only through getRoot,
     * which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvInviteCode;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final TextView tvRule;

    private InviteFriendsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout,
            @NonNull TextView tvCount,
            @NonNull TextView tvReward,
            @NonNull TextView tvInviteCode,
            @NonNull TextView tvCopy,
            @NonNull TextView btnShare,
            @NonNull TextView tvRule) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvCount = tvCount;
        this.tvReward = tvReward;
        this.tvInviteCode = tvInviteCode;
        this.tvCopy = tvCopy;
        this.btnShare = btnShare;
        this.tvRule = tvRule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached root that gets no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the parent only supplies layout params.
        // When attaching is asked for, it is done on the next lines, so bind receives the inflated
        // root rather than the parent, which inflate would return if it attached.
        View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteFriendsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException rather than the missing-view error. The same object is later
            // passed as both rootView and rootLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;
            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tvReward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }
            id = R.id.tvInviteCode;
            TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCode == null) {
                break missingId;
            }
            id = R.id.tvCopy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }
            id = R.id.btnShare;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.tvRule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            return new InviteFriendsBinding((LinearLayout) rootView, rootLayout, tvCount, tvReward, tvInviteCode, tvCopy, btnShare, tvRule);
        }
        // id still holds the last value assigned before the break. For example, if tvCount is
        // found but tvReward is not, getResourceName yields the package:id/tvReward form and the
        // message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
