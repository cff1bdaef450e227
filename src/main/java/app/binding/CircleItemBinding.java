/*
 * Gives typed access to one inflated circle_item tree: its LinearLayout root plus the three child
 * views the layout must contain. Both inflate overloads build the tree and pass it to bind. Bind
 * resolves the child ids in order and constructs an instance only once all three are found. A
 * missing child ends in a NullPointerException that names its id. Fields are final and set once in
 * the private constructor, so a binding never points at a different view later.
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
 * View binding for R.layout.circle_item, in the form the view-binding generator gives.
 */
public final class CircleItemBinding implements ViewBinding {
    /**
     * Returned by getRoot and filled in bind by casting the view passed to it. A root that is not
     * a LinearLayout fails with ClassCastException, but only after all three children were found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCircleCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPostCount;

    private CircleItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCircleCover,
            @NonNull TextView tvName,
            @NonNull TextView tvPostCount) {
        this.rootView = rootView;
        this.ivCircleCover = ivCircleCover;
        this.tvName = tvName;
        this.tvPostCount = tvPostCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root's layout params are built from it;
        // attaching is done by hand below. When attachToParent is true, parent must not be null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.circle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_circle_cover;
            ImageView ivCircleCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleCover == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_post_count;
            TextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPostCount == null) {
                break missingId;
            }

            return new CircleItemBinding((LinearLayout) rootView, ivCircleCover, tvName,
                    tvPostCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
