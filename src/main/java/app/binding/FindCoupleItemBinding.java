/*
 * Wraps the item_find_couple layout in typed references for an avatar, an online-status row and a
 * nickname. inflate creates the view tree detached, adds it to the parent only on request, then
 * delegates to bind. bind checks the three children in order and either builds the instance or
 * throws naming the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yuxin.jinyun.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for {@link R.layout#item_find_couple}.
 */
public final class FindCoupleItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final LinearLayout llOnlineStatus;

    @NonNull
    public final TextView tvNickname;

    public FindCoupleItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageFilterView ivAvatar,
            @NonNull LinearLayout llOnlineStatus,
            @NonNull TextView tvNickname) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.llOnlineStatus = llOnlineStatus;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FindCoupleItemBinding bind(@NonNull View view) {
        // Updated before each lookup so the throw below can name the missing view; with the avatar
        // and status row present but the nickname absent, it ends as R.id.tv_nickname.
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            ImageFilterView ivAvatar = (ImageFilterView) ViewBindings.findChildViewById(view, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_online_status;
            LinearLayout llOnlineStatus = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llOnlineStatus == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvNickname == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException,
            // after all children were found.
            return new FindCoupleItemBinding((ConstraintLayout) view, ivAvatar, llOnlineStatus,
                    tvNickname);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FindCoupleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false keeps the returned view as the layout
        // root that bind expects, while still taking the parent's layout params. A true flag with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_find_couple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
