/*
 * Binds the match list layout, of which only a toolbar and a close image are referenced. inflate
 * builds the layout and passes its root to bind. bind resolves the two ids and either returns the
 * binding or throws an exception naming the id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_im_match_list, in the form the view-binding generator gives.
 */
public final class ActivityImMatchListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final ImageView btnClose;

    private ActivityImMatchListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout toolbar,
            @NonNull ImageView btnClose) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImMatchListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImMatchListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the root is attached by hand below, so bind
        // receives the layout root itself.
        View root = inflater.inflate(R.layout.activity_im_match_list, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImMatchListBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, the break skips the return, and id still holds the value that
        // failed.
        missingId:
        {
            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // Reached only when both views exist; the cast throws ClassCastException if the root
            // is not a LinearLayout.
            return new ActivityImMatchListBinding((LinearLayout) rootView, toolbar, btnClose);
        }
        // For example, if btn_close is absent, the message ends in id/btn_close, since toolbar was
        // checked first and found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
