/*
 * Binds the fragment_circle_create layout to an ImageView, ivCover, and an EditText, etCircleName,
 * under a LinearLayout root. The inflate overloads build the view tree and hand it to bind, which
 * resolves both views by id and throws a NullPointerException naming the first one it cannot find,
 * so every returned binding holds both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.fragment_circle_create, in the form the view-binding generator gives.
 */
public final class FragmentCircleCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final EditText etCircleName;

    private FragmentCircleCreateBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCover,
            @NonNull EditText etCircleName) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.etCircleName = etCircleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCircleCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCircleCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false gives the root layout params from parent
        // without adding it; the add below happens only on request and then requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_circle_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCircleCreateBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups return the view type the variable asks for, so a layout element with id
            // iv_cover that is not an ImageView fails with a ClassCastException rather than the
            // missing-view error.
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.et_circle_name;
            EditText etCircleName = ViewBindings.findChildViewById(rootView, id);
            if (etCircleName == null) {
                break missingId;
            }

            // Cast requires a LinearLayout root; a different root class throws before any binding
            // is built.
            return new FragmentCircleCreateBinding((LinearLayout) rootView, ivCover, etCircleName);
        }
        // Converts the id left by the failed lookup, iv_cover or et_circle_name, to its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
