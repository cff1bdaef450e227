/*
 * Binds a screen with a phone-number field and a button for requesting a code, both found below a
 * LinearLayout root. bind checks them in that order and throws on the first one missing, so both
 * public fields are non-null once an instance exists.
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
 * View binding for R.layout.activity_bind, in the form the view-binding generator gives.
 */
public final class BindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names do not follow the ids: phoneEdit comes from R.id.et_phone and getCodeButton from
     * R.id.tvGetCode.
     */
    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final TextView getCodeButton;

    private BindBinding(@NonNull LinearLayout rootView,
            @NonNull EditText phoneEdit,
            @NonNull TextView getCodeButton) {
        this.rootView = rootView;
        this.phoneEdit = phoneEdit;
        this.getCodeButton = getCodeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done only through addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failed lookup: et_phone if it is absent, otherwise tvGetCode.
        missingId:
        {
            id = R.id.et_phone;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }
            id = R.id.tvGetCode;
            TextView getCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (getCodeButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a LinearLayout.
            return new BindBinding((LinearLayout) rootView, phoneEdit, getCodeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
