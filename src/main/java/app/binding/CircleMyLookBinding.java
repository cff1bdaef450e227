/*
 * Ties the activity_circle_my_look layout to typed references for its root LinearLayout and three
 * child views. Both inflate overloads end in bind, which finds every child by id and builds the
 * binding only when all are present; otherwise it throws an exception naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yuxin.jinyun.R;

import androidx.viewbinding.ViewBindings;

public final class CircleMyLookBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final RecyclerView rv;

    public CircleMyLookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlRoot = rlRoot;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleMyLookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleMyLookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so attaching is done here by addView; parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_circle_my_look, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleMyLookBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Ids are checked in the order iv_back, ll_root, rv. For example, if iv_back exists but
        // ll_root does not, the block exits with id set to ll_root, and the rv lookup never runs.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_root;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout, even
            // when all three children were found.
            return new CircleMyLookBinding((LinearLayout) rootView, ivBack, rlRoot, rv);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
