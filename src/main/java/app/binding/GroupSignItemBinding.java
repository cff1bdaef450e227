/*
 * Binds the group_sign_item layout. The inflate overloads build the tree and pass its root to
 * bind, which looks up three required children by id and stores them, with the LinearLayout root,
 * in final fields. A missing child stops binding with a NullPointerException that names its id.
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
 * View binding for R.layout.group_sign_item, in the form the view-binding generator gives.
 */
public final class GroupSignItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; instances come only from bind, after all three lookups have succeeded.
     */
    private GroupSignItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvNick,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupSignItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupSignItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and the parent only supplies layout params. addView below
        // attaches only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.group_sign_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupSignItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was missing.
        // Lookups stop at the first failure, checking iv_avatar, then tv_nick, then tv_time.
        int id;
        missingId:
        {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if it is not a LinearLayout.
            return new GroupSignItemBinding((LinearLayout) rootView, ivAvatar, tvNick, tvTime);
        }
        // getResourceName maps the id to its package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
