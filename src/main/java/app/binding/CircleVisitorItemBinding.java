/*
 * Binds the circle_visitor_item view tree, exposing its avatar image and name text as final public
 * fields. inflate creates the tree and hands its root to bind, which needs both ids present and
 * otherwise throws a NullPointerException naming the first missing one.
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
 * View binding for R.layout.circle_visitor_item, in the form the view-binding generator gives.
 */
public final class CircleVisitorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvName;

    private CircleVisitorItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAvatar,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleVisitorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is unattached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleVisitorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached at inflation so the layout root, not the parent, is returned; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.circle_visitor_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleVisitorItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks here with id still set to that lookup's id.
        missingId:
        {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Both views exist; the root is cast to LinearLayout only at this point.
            return new CircleVisitorItemBinding((LinearLayout) rootView, ivAvatar, tvName);
        }
        // If only tv_name is missing, iv_avatar passes and the message names tv_name in full
        // package:id/ form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
