/*
 * Wraps the inflated password-change screen in an object holding direct references to its back
 * button, three password fields and submit button. Both inflate overloads funnel into bind, which
 * looks each view up once and throws before construction if any is absent, so every public field
 * is non-null for the life of the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.activity_amend_pass_word, in the form the view-binding generator gives.
 */
public final class AmendPassWordBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, whose return type narrows the interface's View to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final EditText oldPasswordEdit;

    @NonNull
    public final EditText newPasswordEdit;

    @NonNull
    public final EditText confirmPasswordEdit;

    @NonNull
    public final TextView submitButton;

    private AmendPassWordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButton,
            @NonNull EditText oldPasswordEdit,
            @NonNull EditText newPasswordEdit,
            @NonNull EditText confirmPasswordEdit,
            @NonNull TextView submitButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.oldPasswordEdit = oldPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmendPassWordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmendPassWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters suited to it; attaching is
        // done by hand below and needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_amend_pass_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmendPassWordBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so breaking out leaves id naming the first
        // view not found. For example, if both new_password_edit and submit_button are absent, the
        // block exits at new_password_edit and the message names only that one.
        missingId:
        {
            id = R.id.back_button;
            // findChildViewById searches the views below rootView, not rootView itself.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.old_password_edit;
            EditText oldPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordEdit == null) {
                break missingId;
            }

            id = R.id.new_password_edit;
            EditText newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEdit == null) {
                break missingId;
            }

            id = R.id.confirm_password_edit;
            EditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEdit == null) {
                break missingId;
            }

            id = R.id.submit_button;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // the view handed to bind is not a LinearLayout.
            return new AmendPassWordBinding((LinearLayout) rootView, backButton, oldPasswordEdit,
                    newPasswordEdit, confirmPasswordEdit, submitButton);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
