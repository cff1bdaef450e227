/*
 * Binds the my_circle_item layout: a LinearLayout root holding an inner LinearLayout, two
 * ImageViews and two TextViews. inflate creates the view tree and passes its root to bind. bind
 * resolves the five ids in order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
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
 * View binding for R.layout.my_circle_item, in the form the view-binding generator gives.
 */
public final class MyCircleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout vCircleInfo;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ImageView vEditMark;

    @NonNull
    public final TextView vCreate;

    private MyCircleItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout vCircleInfo,
            @NonNull ImageView ivCover,
            @NonNull TextView tvName,
            @NonNull ImageView vEditMark,
            @NonNull TextView vCreate) {
        this.rootView = rootView;
        this.vCircleInfo = vCircleInfo;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.vEditMark = vEditMark;
        this.vCreate = vCreate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCircleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCircleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root. If attachToParent is
        // true, parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.my_circle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that has a LinearLayout root with these five ids below it. Nothing is
     * cached, so each call repeats all five lookups.
     */
    @NonNull
    public static MyCircleItemBinding bind(@NonNull View rootView) {
        int id;
        // The resource ids here are snake_case, such as v_circle_info, while the fields are
        // camelCase, such as vCircleInfo. The error message uses the resource name, so a failure
        // reports v_circle_info, not the field name.
        missingId:
        {
            id = R.id.v_circle_info;
            // The result is cast to the declared type on assignment, so the view at this id must
            // be a LinearLayout, or a ClassCastException is thrown.
            LinearLayout vCircleInfo = ViewBindings.findChildViewById(rootView, id);
            if (vCircleInfo == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.v_edit_mark;
            ImageView vEditMark = ViewBindings.findChildViewById(rootView, id);
            if (vEditMark == null) {
                break missingId;
            }
            id = R.id.v_create;
            TextView vCreate = ViewBindings.findChildViewById(rootView, id);
            if (vCreate == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five lookups succeed.
            return new MyCircleItemBinding((LinearLayout) rootView, vCircleInfo, ivCover, tvName, vEditMark, vCreate);
        }
        // Reached only through a break. id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
