/*
 * Wraps one inflated item_red_pack_user view and exposes an avatar image and three text views as
 * typed fields. Both inflate overloads inflate the layout and then hand it to bind. bind looks up
 * each view by id, builds the instance only when every lookup succeeds, and throws otherwise. No
 * state is kept apart from the view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.item_red_pack_user, in the form the view-binding generator gives.
 */
public final class ItemRedPackUserBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout. It is the outer container that holds the four
     * looked-up views.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvPrice;

    private ItemRedPackUserBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNick,
            @NonNull TextView tvTime,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching; the caller decides where the returned root
     * goes.
     */
    @NonNull
    public static ItemRedPackUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRedPackUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the new item view and not the
        // parent. The manual addView below then does the attaching when asked.
        View root = inflater.inflate(R.layout.item_red_pack_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRedPackUserBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so the code after the labeled block reports
        // whichever lookup broke out first. With ivAvatar present but tvNick missing, the message
        // names tvNick and tvTime is never checked.
        int id;
        missingId:
        {
            id = R.id.ivAvatar;
            // The search covers the root's descendants only. A view with this id sitting on the
            // root itself would not be found.
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tvNick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }
            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ItemRedPackUserBinding((LinearLayout) rootView, ivAvatar, tvNick, tvTime, tvPrice);
        }
        // Reached only through a break. getResourceName gives the package-qualified name such as
        // "…:id/tvPrice", and the NullPointerException carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
