/*
 * Binds the dialog_circle_auth layout: a LinearLayout holding two required TextViews, btn_close
 * and confirm_button. inflate creates the layout and passes its root to bind. bind checks
 * btn_close and then confirm_button, and throws a NullPointerException naming the first id it
 * cannot find.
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
 * View binding for R.layout.dialog_circle_auth, in the form the view-binding generator gives.
 */
public final class CircleAuthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView confirmButton;

    private CircleAuthBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnClose,
            @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Attachment happens afterwards by hand and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_circle_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleAuthBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_close;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. It runs only after both
            // children were found.
            return new CircleAuthBinding((LinearLayout) rootView, btnClose, confirmButton);
        }
        // id holds whichever lookup broke out. For example, a layout without btn_close reports
        // that name even if confirm_button is also absent, because btn_close is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
