/*
 * Binds the invite_code layout's root LinearLayout to a phone field, a code field and submit,
 * confirm and cancel texts. Both inflate methods inflate without attaching, attach on request and
 * hand the root to bind. bind checks the five ids in declaration order and throws a
 * NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yuxin.jinyun.R;

/**
 * View binding for R.layout.invite_code, in the form the view-binding generator gives.
 */
public final class InviteCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView btnCancel;

    private InviteCodeBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etPhone,
            @NonNull TextView btnSubmit,
            @NonNull EditText etCode,
            @NonNull TextView tvConfirm,
            @NonNull TextView btnCancel) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.tvConfirm = tvConfirm;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView below, not by the inflater, so true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.invite_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id first, so a break leaves id on the absent view. If et_phone
        // and btn_submit are found but et_code is not, tv_confirm and btn_cancel are never
        // searched and the message ends with et_code.
        missingId:
        {
            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            // All five views were found; only the root cast can still fail, with
            // ClassCastException for a root that is not a LinearLayout.
            return new InviteCodeBinding((LinearLayout) rootView, etPhone, btnSubmit, etCode, tvConfirm, btnCancel);
        }
        // getResourceName gives the package:type/entry form, turning the int id into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
