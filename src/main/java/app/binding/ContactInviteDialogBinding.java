/*
 * Wraps the views of the contact_invite_dialog layout: a close icon, phone and email inputs, and
 * cancel and submit text views. Callers get these as typed final fields. Either inflate overload
 * creates the tree and passes its root to bind. bind checks each required child in a fixed order
 * and constructs the binding only when all five were found, so a returned instance never holds a
 * null view.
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
 * View binding for R.layout.contact_invite_dialog, in the form the view-binding generator gives.
 */
public final class ContactInviteDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    /**
     * Editable field; its text is read from this view rather than kept in the binding, which
     * stores only view references.
     */
    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etEmail;

    /**
     * Declared as TextView, so the layout's btn_cancel and btn_submit can be any TextView subclass
     * and the typed lookup still succeeds.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSubmit;

    private ContactInviteDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull EditText etPhone,
            @NonNull EditText etEmail,
            @NonNull TextView btnCancel,
            @NonNull TextView btnSubmit) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.etPhone = etPhone;
        this.etEmail = etEmail;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned View is this layout's LinearLayout root, not
        // parent; attaching happens on the next lines, which need a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.contact_invite_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactInviteDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first miss, so only one id is reported
        // even if several are absent; with btn_close and et_phone present but et_email missing,
        // the message names et_email.
        missingId:
        {
            id = R.id.btn_close;
            // The generic result is cast to the declared type at assignment, so a view with this
            // id but another type throws ClassCastException instead of binding.
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null; the root cast throws
            // ClassCastException if the layout's top view is not a LinearLayout.
            return new ContactInviteDialogBinding((LinearLayout) rootView, btnClose, etPhone,
                    etEmail, btnCancel, btnSubmit);
        }
        // getResourceName turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
