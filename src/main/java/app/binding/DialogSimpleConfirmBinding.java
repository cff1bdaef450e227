/*
 * Binds the dialog_simple_confirm layout: a close text and a confirm text under a LinearLayout
 * root. Both inflate overloads pass the inflated root to bind. bind finds close_button and then
 * confirm_button by id and hands them to the private constructor. The fields are final, so an
 * instance keeps the views it was bound with.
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
 * View binding for R.layout.dialog_simple_confirm, in the form the view-binding generator gives.
 */
public final class DialogSimpleConfirmBinding implements ViewBinding {
    /**
     * Comes from casting the root in bind, so a layout whose top element is not a LinearLayout
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as a TextView; the view found under close_button must be a TextView or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView confirmButton;

    private DialogSimpleConfirmBinding(@NonNull LinearLayout rootView,
            @NonNull TextView closeButton,
            @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSimpleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent, so its layout_ attributes do not take effect.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is handled by the addView below, not by the inflater, so parent has to be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_simple_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSimpleConfirmBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so after a break it names the missing view. If
        // close_button is absent, confirm_button is never searched for and the message names
        // close_button.
        missingId:
        {
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new DialogSimpleConfirmBinding((LinearLayout) rootView, closeButton,
                    confirmButton);
        }
        // The name comes from the root view's resources, the same ones that define the ids
        // searched above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
