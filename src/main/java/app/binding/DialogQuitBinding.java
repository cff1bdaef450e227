/*
 * Binds the dialog_quit layout: an action text, a dismiss text and a LinearLayout root. inflate
 * builds the tree and hands it to bind. bind resolves both children by id, first tv_action and
 * then dismiss_button, and only then calls the private constructor, so a returned instance always
 * has all of its fields set.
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
 * View binding for R.layout.dialog_quit, in the form the view-binding generator gives.
 */
public final class DialogQuitBinding implements ViewBinding {
    /**
     * Filled by casting the bound view, so the layout's root element has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView dismissButton;

    private DialogQuitBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAction,
            @NonNull TextView dismissButton) {
        this.rootView = rootView;
        this.tvAction = tvAction;
        this.dismissButton = dismissButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, which leaves any layout_ attributes on the
        // root unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params at this point; attaching happens in the
        // addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_quit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuitBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out with id still set to the lookup that failed. If dismiss_button
        // is absent, id is R.id.dismiss_button when the exception is built.
        missingId:
        {
            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.dismiss_button;
            TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }

            return new DialogQuitBinding((LinearLayout) rootView, tvAction, dismissButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
