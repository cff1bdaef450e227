/*
 * Gives typed access to the title and content text views of the confirm_dialog layout, so callers
 * do not call findViewById themselves. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also wrap a tree inflated elsewhere. It looks up each required child once
 * and either returns a binding with every field filled or throws.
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
 * View binding for R.layout.confirm_dialog, in the form the view-binding generator gives.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    /**
     * Root of the layout; getRoot hands back this same object, to be given to a dialog or parent
     * as its content.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvContent;

    private ConfirmDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than the parent, and
        // bind needs that root; parent still supplies layout params. Attaching is done by hand
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was not found;
        // with tv_title present but tv_content absent, the message names tv_content.
        missingId:
        {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ConfirmDialogBinding((LinearLayout) rootView, tvTitle, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
