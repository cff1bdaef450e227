/*
 * Finds the views of the dialog_option layout and keeps them as typed fields, so callers reach the
 * three option texts, the cancel text and the root without lookups of their own. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id in a
 * fixed order and creates the instance through the private constructor. The object holds only
 * these references and has no other state.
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
 * View binding for R.layout.dialog_option, in the form the view-binding generator gives.
 */
public final class DialogOptionBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so the layout's top element must be a
     * LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstOptionButton;

    @NonNull
    public final TextView secondOptionButton;

    @NonNull
    public final TextView thirdOptionButton;

    @NonNull
    public final TextView cancelButton;

    private DialogOptionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView firstOptionButton,
            @NonNull TextView secondOptionButton,
            @NonNull TextView thirdOptionButton,
            @NonNull TextView cancelButton) {
        this.rootView = rootView;
        this.firstOptionButton = firstOptionButton;
        this.secondOptionButton = secondOptionButton;
        this.thirdOptionButton = thirdOptionButton;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflater nothing to build layout params from, so the root's own
        // layout_ attributes take no effect here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the attaching is done by the addView
        // below; that call needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id that was not found.
        // For example, if second_option_button is absent, the break at the second check skips the
        // last two lookups and the message names second_option_button.
        missingId:
        {
            id = R.id.first_option_button;
            TextView firstOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (firstOptionButton == null) {
                break missingId;
            }
            id = R.id.second_option_button;
            TextView secondOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondOptionButton == null) {
                break missingId;
            }
            id = R.id.third_option_button;
            TextView thirdOptionButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdOptionButton == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            return new DialogOptionBinding((LinearLayout) rootView, firstOptionButton, secondOptionButton, thirdOptionButton, cancelButton);
        }
        // getResourceName maps the numeric id back to its full resource name (package, type and
        // entry) for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
