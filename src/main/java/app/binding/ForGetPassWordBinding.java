/*
 * Holds typed references to the eight views that the activity_for_get_pass_word layout must
 * contain, under a LinearLayout root. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which looks
 * up each view by id and builds the instance only when every lookup succeeds. The fields are final
 * and set once in the private constructor, so a binding always refers to the single view tree it
 * was built from.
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
 * View binding for R.layout.activity_for_get_pass_word, in the form the view-binding generator gives.
 */
public final class ForGetPassWordBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns; every public field below is a view
     * found somewhere beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText vercodeEdit;

    @NonNull
    public final ImageView captchaImage;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final TextView sendCodeButton;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final TextView resetButton;

    /**
     * Private so that instances come only from bind, after all eight lookups have returned a view,
     * which is what lets every field carry NonNull.
     */
    private ForGetPassWordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backButton,
            @NonNull EditText phoneEdit,
            @NonNull EditText vercodeEdit,
            @NonNull ImageView captchaImage,
            @NonNull EditText codeEdit,
            @NonNull TextView sendCodeButton,
            @NonNull EditText passwordEdit,
            @NonNull TextView resetButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.phoneEdit = phoneEdit;
        this.vercodeEdit = vercodeEdit;
        this.captchaImage = captchaImage;
        this.codeEdit = codeEdit;
        this.sendCodeButton = sendCodeButton;
        this.passwordEdit = passwordEdit;
        this.resetButton = resetButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForGetPassWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForGetPassWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToParent to false lets the inflater build layout
        // params from the parent without adding the view; the add is done below only on request,
        // and with a null parent and attachToParent true, parent.addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_for_get_pass_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForGetPassWordBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each id is stored in id before its lookup, so when a lookup returns null and the
            // break leaves the block, id holds exactly the view that was absent; lookups run in
            // field order and the first failure is the one reported.
            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.phone_edit;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }
            id = R.id.vercode_edit;
            EditText vercodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (vercodeEdit == null) {
                break missingId;
            }
            id = R.id.captcha_image;
            ImageView captchaImage = ViewBindings.findChildViewById(rootView, id);
            if (captchaImage == null) {
                break missingId;
            }
            id = R.id.code_edit;
            EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }
            id = R.id.send_code_button;
            TextView sendCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeButton == null) {
                break missingId;
            }
            id = R.id.password_edit;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }
            id = R.id.reset_button;
            TextView resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            // Reached only when all eight views were found; the cast requires the root itself to
            // be a LinearLayout, otherwise a ClassCastException replaces the missing-view error.
            return new ForGetPassWordBinding((LinearLayout) rootView, backButton, phoneEdit, vercodeEdit, captchaImage, codeEdit, sendCodeButton, passwordEdit, resetButton);
        }
        // Turns the failing integer id into its resource name, for example a name of the form
        // package:id/captcha_image when captcha_image is absent, so the exception message names
        // the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
