/*
 * Binds the intimacy guide layout: a close image, two avatar images, a level text and two lists.
 * inflate builds the layout and passes its root to bind. bind resolves six ids in order and either
 * returns a binding with every field set or throws an exception naming the first absent id. The
 * object keeps only these final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_intimacy_guide, in the form the view-binding generator gives.
 */
public final class ActivityIntimacyGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    /**
     * The two avatars are separate views resolved one after the other, left before right, so a
     * missing right avatar is reported only when the left one is present.
     */
    @NonNull
    public final ImageView ivAvatarLeft;

    @NonNull
    public final ImageView ivAvatarRight;

    @NonNull
    public final TextView tvLevel;

    /**
     * Two independent lists; the caller sets up each RecyclerView on its own.
     */
    @NonNull
    public final RecyclerView rvPrimary;

    @NonNull
    public final RecyclerView rvSecondary;

    private ActivityIntimacyGuideBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull ImageView ivAvatarLeft,
            @NonNull ImageView ivAvatarRight,
            @NonNull TextView tvLevel,
            @NonNull RecyclerView rvPrimary,
            @NonNull RecyclerView rvSecondary) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivAvatarLeft = ivAvatarLeft;
        this.ivAvatarRight = ivAvatarRight;
        this.tvLevel = tvLevel;
        this.rvPrimary = rvPrimary;
        this.rvSecondary = rvSecondary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntimacyGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntimacyGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the manual attach below keeps bind working on the
        // layout root.
        View root = inflater.inflate(R.layout.activity_intimacy_guide, parent, false);
        // Calling with true and a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntimacyGuideBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks here with id still holding the failing value, so the shared
        // throw below can name it.
        missingId:
        {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.iv_avatar_left;
            ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarLeft == null) {
                break missingId;
            }

            id = R.id.iv_avatar_right;
            ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarRight == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.rv_primary;
            RecyclerView rvPrimary = ViewBindings.findChildViewById(rootView, id);
            if (rvPrimary == null) {
                break missingId;
            }

            id = R.id.rv_secondary;
            RecyclerView rvSecondary = ViewBindings.findChildViewById(rootView, id);
            if (rvSecondary == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityIntimacyGuideBinding((LinearLayout) rootView, btnClose, ivAvatarLeft,
                    ivAvatarRight, tvLevel, rvPrimary, rvSecondary);
        }
        // Turns the failing id into a resource name, for example one ending in id/tv_level, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
