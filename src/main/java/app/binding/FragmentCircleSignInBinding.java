/*
 * Binds the fragment_circle_sign_in layout to six views under a LinearLayout root: two
 * LinearLayout containers and four TextViews, the last of which is btnSignIn. Each inflate
 * overload builds the tree and calls bind, which checks the ids in field order and throws a
 * NullPointerException naming the first id it cannot find. Only a tree holding all six views
 * yields a binding, so its fields are never null.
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
 * View binding for R.layout.fragment_circle_sign_in, in the form the view-binding generator gives.
 */
public final class FragmentCircleSignInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTask;

    @NonNull
    public final TextView tvTask;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvDiamond;

    /**
     * Typed as TextView, so the element with id btn_sign_in must be a TextView or subclass such as
     * Button; any other class makes the lookup assignment throw a ClassCastException.
     */
    @NonNull
    public final TextView btnSignIn;

    private FragmentCircleSignInBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTask,
            @NonNull TextView tvTask,
            @NonNull LinearLayout llTime,
            @NonNull TextView tvTime,
            @NonNull TextView tvDiamond,
            @NonNull TextView btnSignIn) {
        this.rootView = rootView;
        this.llTask = llTask;
        this.tvTask = tvTask;
        this.llTime = llTime;
        this.tvTime = tvTime;
        this.tvDiamond = tvDiamond;
        this.btnSignIn = btnSignIn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root receives layout params from parent but is not attached during inflation; the
        // add below runs only when attachToParent is true and needs a non-null parent then.
        View root = inflater.inflate(R.layout.fragment_circle_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleSignInBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Order matters only for the error: with ll_task and tv_time both missing, the first
            // check breaks and the message names ll_task.
            id = R.id.ll_task;
            LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
            if (llTask == null) {
                break missingId;
            }

            id = R.id.tv_task;
            TextView tvTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTask == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_diamond;
            TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
            if (tvDiamond == null) {
                break missingId;
            }

            id = R.id.btn_sign_in;
            TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            // Built only after all six lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new FragmentCircleSignInBinding((LinearLayout) rootView, llTask, tvTask, llTime,
                    tvTime, tvDiamond, btnSignIn);
        }
        // The failing id is resolved to its resource name, so a missing btn_sign_in is reported by
        // its name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
