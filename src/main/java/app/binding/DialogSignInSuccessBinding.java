/*
 * Binds the dialog_sign_in_success layout: a diamond text and a confirm text under a LinearLayout
 * root. inflate builds the view tree and hands the root to bind. bind looks up diamond_text and
 * then tv_confirm, and calls the private constructor only when both are found. So every instance
 * it returns has both fields set.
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
 * View binding for R.layout.dialog_sign_in_success, in the form the view-binding generator gives.
 */
public final class DialogSignInSuccessBinding implements ViewBinding {
    /**
     * Obtained by casting the root passed to bind, so the layout's outer element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView diamondText;

    @NonNull
    public final TextView tvConfirm;

    private DialogSignInSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull TextView diamondText,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.diamondText = diamondText;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards a null parent and false, giving a detached root whose layout_ attributes are
        // ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignInSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the explicit addView below rather than by the inflater, so a null
        // parent works only when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_sign_in_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignInSuccessBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break reports the first absent view. If
        // diamond_text is present and tv_confirm is not, the message names tv_confirm.
        missingId:
        {
            id = R.id.diamond_text;
            TextView diamondText = ViewBindings.findChildViewById(rootView, id);
            if (diamondText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new DialogSignInSuccessBinding((LinearLayout) rootView, diamondText, tvConfirm);
        }
        // Built only after a break; the path where every view is found returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
